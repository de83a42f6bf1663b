/*
 * Turns a button index into one game event for a GameController. Each instance keeps an index and
 * a controller, and invoking it as a Kotlin Function0 calls sendEvent. sendEvent maps the index to
 * an event and passes it to handleInput. Instances hold no mutable state, so each click sends
 * exactly one event.
 */
package app.game2;

import app.game.GameController;
import app.game.InputCommand;
import app.game.Movement;
import app.game.PauseAction;
import app.game.ResetAction;
import app.game.StartAction;
import app.game.ToggleSoundAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ControlAction extends Lambda implements Function0 {

    /**
     * Fixed at construction; ControlScreen creates one instance per button and uses the values 0
     * through 8.
     */
    public final int index;
    /**
     * Receives every event this instance sends; the same controller is usually shared by all
     * buttons on a screen.
     */
    public final GameController controller;

    public ControlAction(GameController controller, int index) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.index = index;
        this.controller = controller;
    }

    /** Sends the event that belongs to this control's index. */
    public final void sendEvent() {
        // Indexes 0 to 3 send the shared singleton events; 4 to 7 build a new InputCommand on each
        // click. Any index outside 0 to 7, including negatives, falls to Drop, and ControlScreen
        // uses 8 for it.
        switch (this.index) {
            case 0:
                this.controller.handleInput(StartAction.INSTANCE);
                return;
            case 1:
                this.controller.handleInput(PauseAction.INSTANCE);
                return;
            case 2:
                this.controller.handleInput(ResetAction.INSTANCE);
                return;
            case 3:
                this.controller.handleInput(ToggleSoundAction.INSTANCE);
                return;
            case 4:
                this.controller.handleInput(new InputCommand(Movement.Left));
                return;
            case 5:
                this.controller.handleInput(new InputCommand(Movement.Right));
                return;
            case 6:
                this.controller.handleInput(new InputCommand(Movement.Rotate));
                return;
            case 7:
                this.controller.handleInput(new InputCommand(Movement.Up));
                return;
            default:
                this.controller.handleInput(new InputCommand(Movement.Drop));
        }
    }

    @Override
    public final Object invoke() {
        // Each branch, the default included, calls sendEvent and returns Unit.INSTANCE, so the
        // result is the same for any index. The choice of event by index happens only inside
        // sendEvent.
        switch (this.index) {
            case 0:
                this.sendEvent();
                return Unit.INSTANCE;
            case 1:
                this.sendEvent();
                return Unit.INSTANCE;
            case 2:
                this.sendEvent();
                return Unit.INSTANCE;
            case 3:
                this.sendEvent();
                return Unit.INSTANCE;
            case 4:
                this.sendEvent();
                return Unit.INSTANCE;
            case 5:
                this.sendEvent();
                return Unit.INSTANCE;
            case 6:
                this.sendEvent();
                return Unit.INSTANCE;
            case 7:
                this.sendEvent();
                return Unit.INSTANCE;
            default:
                this.sendEvent();
                return Unit.INSTANCE;
        }
    }
}
