package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's composer: a plain slot table of groups that builds android.view Views.
 * Each group keeps its remembered values, child groups and (for a node group) its View by
 * position, so a later run of the same content reuses them; a group whose key differs from last
 * time starts afresh. Views are added in call order and those left over at a node's end are removed.
 */
public final class UiComposer {
    private static final int NODE_KEY = 125;
    private static final LocalValues LOCALS = new LocalValues();
    /** The composer running now: the states it reads run it again when they change. */
    static UiComposer current;

    /** True while the current group is new, so its node is created rather than reused. */
    public boolean inserting;
    /** Stays 0: this stand-in keys groups by position. */
    public int compoundKeyHash;
    public final Context context;
    /** The content colour of the enclosing surface, for texts that give none (0: none). */
    long contentColor;
    /** Set while a widget reads the text of its content: TextLabel records here instead of drawing. */
    StringBuilder captured;
    /** Run when a state this composer read changes. */
    Runnable onInvalidate;
    private final ViewGroup rootView;
    private final Group root = new Group(0);
    private Frame top;

    public UiComposer(Context context, ViewGroup rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    /** Runs the content over the groups and views of the last run, from the root. */
    public void compose(Function2 content) {
        UiComposer outer = current;
        current = this;
        try {
            run(content);
        } finally {
            current = outer;
        }
    }

    private void run(Function2 content) {
        top = new Frame(null, root, root.slots.isEmpty(), new Nodes(rootView));
        inserting = top.inserting;
        content.invoke(this, 0);
        root.slots.subList(top.cursor, root.slots.size()).clear();
        top.nodes.trim();
    }

    /** The text that the block shows, read by running it in a composer of its own. */
    String capture(ComposableBlock block) {
        if (block == null) {
            return null;
        }
        UiComposer composer = new UiComposer(context, new LinearLayout(context));
        composer.captured = new StringBuilder();
        composer.run(block);
        return composer.captured.toString();
    }

    void invalidate() {
        if (onInvalidate != null) {
            onInvalidate.run();
        }
    }

    private void start(int key) {
        Frame frame = top;
        List<Object> slots = frame.group.slots;
        Object slot = frame.cursor < slots.size() ? slots.get(frame.cursor) : null;
        boolean reuse = slot instanceof Group && ((Group) slot).key == key;
        Group group = reuse ? (Group) slot : new Group(key);
        if (!reuse && frame.cursor < slots.size()) {
            slots.set(frame.cursor, group);
        } else if (!reuse) {
            slots.add(group);
        }
        top = new Frame(frame, group, !reuse, frame.nodes);
        inserting = top.inserting;
    }

    public void startReplaceGroup(int key) {
        start(key);
    }

    public void startRestartGroup(int key) {
        start(key);
    }

    public void startDefaults() {
        start(-127);
    }

    public void startNode() {
        start(NODE_KEY);
    }

    public void createNode(NodeConstructor constructor) {
        top.group.view = constructor.create(context);
        useNode();
    }

    public void useNode() {
        View view = top.group.view;
        top.nodes.place(view);
        top.nodes = new Nodes(view);
    }

    /** The View of the node group being built. */
    View currentNode() {
        return top.nodes.parent;
    }

    /** Ends the current group: slots and (for a node) child views that this run did not reach go. */
    public void endGroup(boolean node) {
        Frame frame = top;
        frame.group.slots.subList(frame.cursor, frame.group.slots.size()).clear();
        if (node) {
            frame.nodes.trim();
        }
        top = frame.parent;
        top.cursor++;
        top.pending = -1;
        inserting = top.inserting;
    }

    public RestartScope endRestartGroup() {
        endGroup(false);
        return new RestartScope();
    }

    public void endDefaults() {
        endGroup(false);
    }

    /** Keeps the rest of the group's slots as they are; only groups without nodes are skipped here. */
    public void skipToGroupEnd() {
        top.cursor = top.group.slots.size();
    }

    /** A one-node widget: its View, created or reused at this position, with the modifier applied. */
    public View leaf(NodeConstructor constructor, UiModifier modifier) {
        startNode();
        if (inserting) {
            createNode(constructor);
        } else {
            useNode();
        }
        View view = currentNode();
        UiModifier.apply(view, modifier);
        endGroup(true);
        return view;
    }

    public Object rememberedValue() {
        Frame frame = top;
        List<Object> slots = frame.group.slots;
        if (frame.cursor < slots.size() && !(slots.get(frame.cursor) instanceof Group)) {
            frame.pending = frame.cursor;
            return slots.get(frame.cursor++);
        }
        frame.pending = -1;
        return ComposerConstants.empty;
    }

    /** Stores the value in the slot just read, or in a new slot when none was read. */
    public void updateRememberedValue(Object value) {
        Frame frame = top;
        if (frame.pending >= 0) {
            frame.group.slots.set(frame.pending, value);
        } else {
            frame.group.slots.add(frame.cursor++, value);
        }
        frame.pending = -1;
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != ComposerConstants.empty && Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != ComposerConstants.empty && old == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    /** This stand-in never skips: every run draws again. */
    public boolean isSkipping() {
        return false;
    }

    public boolean shouldExecute(int forced, boolean parametersChanged) {
        return parametersChanged || forced != 0 || !isSkipping();
    }

    public boolean defaultsInvalid() {
        return false;
    }

    public LocalValues currentLocals() {
        return LOCALS;
    }

    /** No value is provided anywhere in this program, so each local is its default. */
    public Object consume(LocalKey key) {
        return key.defaultValue;
    }

    private static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        View view;

        Group(int key) {
            this.key = key;
        }
    }

    private static final class Frame {
        final Frame parent;
        final Group group;
        final boolean inserting;
        Nodes nodes;
        int cursor;
        int pending = -1;

        Frame(Frame parent, Group group, boolean inserting, Nodes nodes) {
            this.parent = parent;
            this.group = group;
            this.inserting = inserting;
            this.nodes = nodes;
        }
    }

    /** The children of one View, placed in call order. */
    private static final class Nodes {
        final View parent;
        int index;

        Nodes(View parent) {
            this.parent = parent;
        }

        /** A node in a ScrollView of its scroll modifier is placed as that ScrollView. */
        void place(View view) {
            ViewGroup group = (ViewGroup) parent;
            if (view.getParent() instanceof ScrollView) {
                view = (View) view.getParent();
            }
            if (group.getChildAt(index) != view) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                group.addView(view, index);
            }
            index++;
        }

        void trim() {
            if (parent instanceof ViewGroup && ((ViewGroup) parent).getChildCount() > index) {
                ((ViewGroup) parent).removeViews(index, ((ViewGroup) parent).getChildCount() - index);
            }
        }
    }
}
