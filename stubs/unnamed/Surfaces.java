package unnamed;

/**
 * Stand-in for Compose material3's Surface: a box node in the container colour whose content
 * draws in the content colour.
 */
public final class Surfaces {
    public static void show(UiModifier modifier, Object shape, long color, long contentColor, float elevation, ComposableBlock content,
            UiComposer composer, int changed, int defaults) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(UiNodeSetters.constructor);
        } else {
            composer.useNode();
        }
        ComposeUtils.applySetter(composer, UiNodeSetters.setPolicy, BoxPolicies.create(Alignments.center, false));
        ComposeUtils.applySetter(composer, UiNodeSetters.setModifier, modifier);
        composer.currentNode().setBackgroundColor((int) color);
        long outer = composer.contentColor;
        composer.contentColor = contentColor;
        content.invoke(composer, 0);
        composer.contentColor = outer;
        composer.endGroup(true);
    }
}
