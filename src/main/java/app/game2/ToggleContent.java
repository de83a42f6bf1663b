package app.game2;

import f0.m_2;
import f0.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import n3.n_2;

import q0.o_2;

/**
 * Restart lambda that re-invokes the toggle composable with its original arguments.
 */
public final class ToggleContent extends Lambda implements Function2 {

    public final o_2 modifier;
    public final float size;
    /**
     * The checked value is captured at creation, so a restart shows the state from that earlier
     * call, not a fresh read.
     */
    public final boolean checked;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ToggleContent(o_2 modifier, float size, boolean checked, Function0 onClick, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.size = size;
        this.checked = checked;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object compose, Object changed) {
        m_2 $composer = (m_2) compose;

            // Bit 1 is set on the stored flags so the toggle recomposes on restart; the changed
            // argument passed here is not used.
            n_2.o(
                this.modifier,
                this.size,
                this.checked,
                this.onClick,
                $composer,
                s_2.k(this.changedFlags | 1),
                this.defaultFlags
            );

        return Unit.INSTANCE;
    }
}
