package n3;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.foundation.ClickableElement;
import androidx.compose.foundation.layout.SizeElement;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.compose.s_2;
import app.game.GameController;
import app.game.GameState;
import app.game.Point;
import app.game2.ControlScreen;
import app.game2.IconButtonContent;
import app.game2.LabeledButtonContent;
import app.game2.ToggleContent;
import app.loader.EventSource;
import app.loader.EventSourceImpl;
import app.loader.LoaderCollector0;

import f0.g2_2;
import f0.m_2;
import f0.q_2;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import q0.o_2;

/**
 * The app's composables (buttons, sound toggle, board, controls box) and the helpers merged into
 * them.
 */
public final class n_2 {

    /** Icon caches: arrow left, arrow right, rotate right, arrow drop down, fast forward. */
    public static a1.e_2 a;
    public static a1.e_2 b;
    public static a1.e_2 c;
    public static a1.e_2 d;
    public static a1.e_2 e;

    /**
     * ARGB values with full alpha.
     */
    private static final w0.n_2 BUTTON = new w0.n_2(0xFF3F51B5L);
    private static final w0.n_2 PRESSED = new w0.n_2(0xFF1A237EL);
    public static final w0.n_2 SOUND_ON = new w0.n_2(0xFF2E7D32L);
    private static final w0.n_2 SOUND_OFF = new w0.n_2(0xFF757575L);

    /** The labeled button; default bits 4 and 8 take the default colours. */
    public static final void m(String text, float size, w0.n_2 color, w0.n_2 pressedColor, Function0 onClick, m_2 $composer_, int $changed, int $default) {
        q_2 $composer = (q_2) $composer_;
        $composer.R(1453629914);
        // $default bits 4 and 8 mark color and pressedColor as not passed.
        if (($default & 4) != 0) {
            color = BUTTON;
        }
        if (($default & 8) != 0) {
            pressedColor = PRESSED;
        }
        q(text, null, size, color, pressedColor, onClick, $composer);
        // Passes the same arguments and flags on, so the button can run again with them.
        $composer.U(new LabeledButtonContent(text, size, color, pressedColor, onClick, $changed, $default));
    }

    /** The icon button, named by its icon; default bit 1 takes the empty modifier. */
    public static final void n(o_2 modifier, a1.e_2 icon, float size, Function0 onClick, m_2 $composer_, int $changed, int $default) {
        q_2 $composer = (q_2) $composer_;
        $composer.R(-1206431527);
        Y(icon, "icon");
        // The label taken from the icon is what GameHarness.control matches by suffix.
        q(icon.a, ($default & 1) != 0 ? null : modifier, size, BUTTON, PRESSED, onClick, $composer);
        $composer.U(new IconButtonContent(modifier, icon, size, onClick, $changed, $default));
    }

    /** The sound toggle: "Sound", in one colour when on and another when off. */
    public static final void o(o_2 modifier, float size, boolean checked, Function0 onClick, m_2 $composer_, int $changed, int $default) {
        q_2 $composer = (q_2) $composer_;
        $composer.R(-1795127322);
        // Only the background colour shows the state; the label stays "Sound".
        q("Sound", ($default & 1) != 0 ? null : modifier, size, checked ? SOUND_ON : SOUND_OFF, PRESSED, onClick, $composer);
        $composer.U(new ToggleContent(modifier, size, checked, onClick, $changed, $default));
    }

    /** A pressable control node: its source is remembered, its pressed state collected once. */
    private static void q(String label, o_2 modifier, float size, w0.n_2 color, w0.n_2 pressedColor, Function0 onClick, q_2 $composer) {
        // Slots are read in the same order on each composition, source first and then the pressed
        // state; swapping these reads would swap the slots. A null slot is filled on first
        // composition.
        Object source = $composer.I();
        if (source == null) {
            source = new EventSourceImpl();
            $composer.b0(source);
        }
        Object pressed = $composer.I();
        if (pressed == null) {
            pressed = SnapshotStateKt.mutableStateOf(false);
            $composer.b0(pressed);
        }
        // Keyed on source, so the collector restarts only when the source changes.
        $composer.L(source, new LoaderCollector0((EventSource) source, (MutableState) pressed));
        // Reading the state here makes a press recompose the node in the pressed colour.
        boolean isPressed = (Boolean) ((MutableState) pressed).getValue();
        o_2 nodeModifier = (modifier == null ? q0.l_2.b : modifier)
            .a(new SizeElement(size))
            .a(new BackgroundElement(isPressed ? pressedColor : color))
            .a(new ClickableElement(label, onClick, (EventSource) source));
        // n1 always throws, so the throw after it is never reached.
        if (!($composer.a instanceof f0.d_2)) {
            n1();
            throw null;
        }
        $composer.T();
        if ($composer.O) {
            $composer.o(j1.k_2.b);
        } else {
            $composer.e0();
        }
        y0.f_2.u(nodeModifier).h(new g2_2($composer), $composer, 0);
        $composer.s(true);
    }

    /** The board: every cell of the grid, the falling piece's cells filled, recorded on its node. */
    public static final void p(GameState state, m_2 $composer_, int $changed) {
        q_2 $composer = (q_2) $composer_;
        $composer.R(-1022584136);
        Y(state, "state");
        int[][] grid = state.getGrid();
        int[][] cells = new int[grid.length][];
        // Copies each row so that drawing the piece leaves the game's grid untouched.
        for (int y = 0; y < grid.length; y++) {
            cells[y] = grid[y].clone();
        }
        Point position = state.getPiece().getPosition();
        for (Point cell : state.getPiece().currentCells()) {
            int x = position.getRow() + cell.getRow();
            int y = position.getColumn() + cell.getColumn();
            // Cells above the top have no row to be drawn in.
            if (y >= 0) {
                cells[y][x] = 1;
            }
        }
        $composer.T();
        if ($composer.O) {
            $composer.o(j1.k_2.b);
        } else {
            $composer.e0();
        }
        // cells is a new array on each call and J compares arrays by reference, so c2 always
        // stores it.
        c2($composer, cells, j1.k_2.g);
        $composer.s(true);
        $composer.s(false);
    }

    /** The controls box: the panel in a constraints scope as wide as the display. */
    public static final void j(GameController controller, m_2 $composer_, int $changed) {
        q_2 $composer = (q_2) $composer_;
        $composer.R(1108520407);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Converts pixels to dp, e.g. 1080 px at density 2.75 gives about 392.7; system resources
        // describe the whole display, not the window.
        new ControlScreen(controller, 0).invoke(new s_2(metrics.widthPixels / metrics.density), $composer, 0);
        $composer.s(false);
    }

    /** Fails with a NullPointerException naming the parameter when it is null. */
    public static final void Y(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static final boolean J(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Updater.set: applies the setter when inserting or when the value changed. */
    public static final void c2(q_2 $composer, Object value, j1.i_2 block) {
        // Inserting always sets the value; otherwise it is set only when the slot holds something
        // unequal.
        if ($composer.O || !J($composer.I(), value)) {
            $composer.b0(value);
            $composer.c(value, block);
        }
    }

    /** invalidApplier */
    public static final void n1() {
        throw new IllegalStateException("Invalid applier");
    }

    /** Rethrows the exception of a failed result. */
    public static final void s2(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
