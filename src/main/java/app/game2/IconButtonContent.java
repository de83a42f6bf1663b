/*
 * Re-runs the icon button call with the arguments it captured, so the button can be drawn again
 * later without its caller. The stored modifier, icon, size, click handler and flags go back into
 * n_2.n in their original order.
 */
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
 * Restart lambda that re-invokes the icon button composable with its original arguments.
 */
public final class IconButtonContent extends Lambda implements Function2 {

    public final o_2 modifier;
    public final a1.e_2 icon;
    public final float size;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public IconButtonContent(o_2 modifier, a1.e_2 icon, float size, Function0 onClick, int changedFlags, int defaultFlags) {
        // Arity 2 matches Function2: composer and changed bits.
        super(2);
        this.modifier = modifier;
        this.icon = icon;
        this.size = size;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object compose, Object changed) {
        m_2 $composer = (m_2) compose;

            // The changed argument is ignored. The stored changedFlags, with 1 ORed in, go through
            // s_2.k, and defaultFlags pass through unchanged.
            n_2.n(
                this.modifier,
                this.icon,
                this.size,
                this.onClick,
                $composer,
                s_2.k(this.changedFlags | 1),
                this.defaultFlags
            );


        return Unit.INSTANCE;
    }
}
