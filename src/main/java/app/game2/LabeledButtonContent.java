package app.game2;

import f0.m_2;
import f0.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import w0.n_2;

/**
 * Restart lambda that re-invokes the labeled button composable with its original arguments.
 */
public final class LabeledButtonContent extends Lambda implements Function2 {

    /**
     * Captured arguments are kept unchanged so a restart replays exactly the same call.
     */
    public final String text;
    public final float size;
    public final n_2 color;
    public final n_2 pressedColor;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public LabeledButtonContent(String text, float size, n_2 color, n_2 pressedColor, Function0 onClick, int changedFlags, int defaultFlags) {
        super(2);
        this.text = text;
        this.size = size;
        this.color = color;
        this.pressedColor = pressedColor;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object compose, Object changed) {
        m_2 $composer = (m_2) compose;

            // The changed bits are forced to include bit 1 so the re-invoked call treats its
            // arguments as changed and recomposes; the passed-in changed value is not used.
            n3.n_2.m(
                this.text,
                this.size,
                this.color,
                this.pressedColor,
                this.onClick,
                $composer,
                s_2.k(this.changedFlags | 1),
                this.defaultFlags
            );


        return Unit.INSTANCE;
    }
}
