package unnamed;

/** Stand-in for Compose's rememberComposableLambda: one block kept in the slot, its lambda the latest. */
public final class LambdaFactory {
    public static ComposableBlock remember(int key, Object lambda, UiComposer composer) {
        Object block = composer.rememberedValue();
        if (block == ComposerConstants.empty) {
            block = new ComposableBlock(key, lambda);
            composer.updateRememberedValue(block);
        }
        ((ComposableBlock) block).lambda = lambda;
        return (ComposableBlock) block;
    }
}
