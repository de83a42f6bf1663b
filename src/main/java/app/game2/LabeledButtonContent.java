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
    public final n_2 leadingIcon;
    public final n_2 trailingIcon;
    public final Function0 onClick;
    public final int changedFlags;
    public final int flags;

    public LabeledButtonContent(String text, float size, n_2 leadingIcon, n_2 trailingIcon, Function0 onClick, int changedFlags, int flags) {
        super(2);
        this.text = text;
        this.size = size;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object compose, Object changed) {
        m_2 $composer = (m_2) compose;
        ((Number) changed).intValue();

            // The changed bits are forced to include bit 1 so the re-invoked call treats its
            // arguments as changed and recomposes; the passed-in changed value is read but not
            // used.
            n3.n_2.m(
                this.text,
                this.size,
                this.leadingIcon,
                this.trailingIcon,
                this.onClick,
                $composer,
                s_2.k(this.changedFlags | 1),
                this.flags
            );


        return Unit.INSTANCE;
    }
}
