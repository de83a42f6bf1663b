/*
 * Runs one coroutine step that sends RestartAction to a GameController. invoke builds a fresh
 * instance through create, then runs invokeSuspend at once. invokeSuspend sends a single event and
 * finishes without suspending, so each launch delivers exactly one RestartAction.
 */
package app.game2;

import app.game.GameController;
import app.game.RestartAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import n3.n_2;

/**
 * Coroutine body that sends a single {@link RestartAction} to the controller.
 */
public final class SendEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sends one RestartAction when launched, typically from a start-up effect.
     */
    public final GameController controller;

    /**
     * Arity 2 matches Function2: scope and continuation.
     */
    public SendEventCoroutine(GameController controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per invoke keeps each launch independent; its invokeSuspend result is
        // discarded, and Unit.INSTANCE is returned instead.
        SendEventCoroutine coroutine = (SendEventCoroutine) create(scope, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // The object argument is ignored; only the controller is carried over, so every copy
        // targets the same controller.
        return new SendEventCoroutine(this.controller, completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // n_2.s2 receives the resume value before the event is sent; the event is sent only if
        // that call returns normally.
        n_2.s2(object);
        this.controller.handleInput(RestartAction.INSTANCE);

        return Unit.INSTANCE;
    }
}
