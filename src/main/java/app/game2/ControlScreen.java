/*
 * Builds the game's Compose UI as a three-argument lambda whose index selects what is drawn. Index
 * 0 lays out the control panel as a column of button rows; any other index lays out a column with
 * the game board above a box for the controls. Every layout follows one sequence: three R calls,
 * then node creation or reuse, then writing the measure policy, locals and hash, then invoking the
 * content, then emitting the children, then four s calls. Buttons get new ControlAction instances
 * bound to the shared controller. Vector icons are built on first use and kept in static fields of
 * n_2.
 */
package app.game2;

import a1.p_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.game.GameController;

import f0.g2_2;
import f0.n1_2;
import f0.q_2;

import g.r0_2;

import h1.z_2;

import j1.i_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import n3.n_2;

import q0.l_2;
import q0.o_2;

import app.compose.j_2;
import app.compose.k0_2;
import app.compose.q0_2;
import app.compose.s_2;

import w0.l0_2;
import w0.r_2;

/**
 * Composable content lambdas: the control panel with its button rows (index 0)
 * and the screen column holding the game board and the controls (other indices).
 */
public final class ControlScreen extends Lambda implements Function3 {

    /**
     * 0 selects the control panel branch; every other value, negatives included, falls through to
     * the board-and-controls column.
     */
    public final int index;
    /**
     * Shared by every ControlAction built here; the board reads getState() and the toggle reads
     * getState().getEnabled() on each composition.
     */
    public final GameController controller;

    public ControlScreen(GameController controller, int index) {
        // Arity 3 matches Function3: scope, composer and the changed bits, in that order.
        super(3);
        this.index = index;
        this.controller = controller;
    }


    @Override
    public final Object invoke(Object scope, Object composer, Object integer) {
        // These three values are read once before the switch. The alignment is used only by the
        // branch-0 column, modifier by the movement and drop rows, and fillMaxSize by the outer
        // column in both branches.
        q0.e_2 alignment = q0.a_2.p;
        l_2 modifier = l_2.b;
        FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
        switch (this.index) {
            case 0: {
                // The casts require index 0 to be invoked with an s_2 scope and a q_2 composer;
                // any other type throws ClassCastException.
                s_2 boxScope = (s_2) scope;
                q_2 $composer = (q_2) composer;
                int $changed = ((Number) integer).intValue();
                n_2.Y(boxScope, "$this$BoxWithConstraints");
                // When none of the bits 2, 4 or 8 are set, one of them is derived from
                // g(boxScope): 4 if it returns true, 2 otherwise. For example, 0 becomes 4 or 2.
                if (($changed & 0b1110) == 0) {
                    $changed |= $composer.g(boxScope) ? 4 : 2;
                }
                // 0b1011011 is 91. The result is 18 only when bits 16 and 2 are set and bits 1, 8
                // and 64 are clear. For example, 16 with g false gives 18 and reaches the z()
                // check, while 16 with g true gives 20, and 20 & 91 is 16, so composition
                // continues.
                if (($changed & 0b1011011) == 18) {
                    if ($composer.z()) {
                        $composer.N();
                        return Unit.INSTANCE;
                    }
                }

                // All three sizes are fractions of the same boxScope.a() value. If a() is 400,
                // buttons get 40, and icons and row gaps get 100 each.
                final float buttonSize = boxScope.a() / 10;
                final float iconSize = boxScope.a() / 4;
                final float gapSize = boxScope.a() / 4;

                u.c_2 columnArrangement = j_2.d;
                $composer.R(-483455358);
                z_2 columnPolicy = u.t_2.a(columnArrangement, alignment, $composer);
                $composer.R(-1323940314);
                int columnHash = $composer.P;
                n1_2 columnLocals = $composer.p();
                j1.j_2 constructor = j1.k_2.b;
                m0.c_2 columnContent = y0.f_2.u(fillMaxSize);
                // Computed once and reused by all four layout checks in this branch, so every node
                // is checked against the same composer state.
                boolean hasApplier = $composer.a instanceof f0.d_2;
                if (!hasApplier) {
                    n_2.n1();
                    // throw null raises a NullPointerException, so nothing after this point is
                    // emitted.
                    throw null;
                }
                $composer.T();
                // When the composer's O flag is set, the node is created through constructor;
                // otherwise e0() is called instead.
                if ($composer.O) {
                    $composer.o(constructor);
                } else {
                    $composer.e0();
                }
                i_2 setMeasurePolicy = j1.k_2.e;
                n_2.c2($composer, columnPolicy, setMeasurePolicy);
                i_2 setLocals = j1.k_2.d;
                n_2.c2($composer, columnLocals, setLocals);
                i_2 setHash = j1.k_2.f;
                // The hash is written only when O is set or n_2.J rejects the pair of I() and
                // columnHash, so an unchanged hash is not written again.
                if ($composer.O || !n_2.J($composer.I(), columnHash)) {
                    $composer.b0(columnHash);
                    $composer.c(columnHash, setHash);
                }
                // The content is invoked with a fresh g2_2 around the composer before the R call
                // that precedes the children.
                columnContent.h(new g2_2($composer), $composer, 0);
                $composer.R(2058660585);
                // The same call shape appears before each button row and after the last one; this
                // first one passes 1.0f and the later ones pass 2.0f.
                androidx.compose.foundation.layout.b_2.b(a2.b_2.B(androidx.compose.foundation.layout.b_2.c(1.0f), 1.0f), $composer);

                // Row of labeled buttons and the toggle
                o_2 rowModifier = androidx.compose.foundation.layout.b_2.c(0.9f);
                u.c_2 rowArrangement = j_2.c;
                $composer.R(693286680);
                // Rows take their policy from q0_2.a, while the column uses u.t_2.a with an
                // alignment. This row uses the j_2.c arrangement; the movement and drop rows use
                // u.g_2 with gapSize.
                z_2 buttonRowPolicy = q0_2.a(rowArrangement, $composer);
                $composer.R(-1323940314);
                int buttonRowHash = $composer.P;
                n1_2 buttonRowLocals = $composer.p();
                m0.c_2 buttonRowContent = y0.f_2.u(rowModifier);
                if (!hasApplier) {
                    n_2.n1();
                    throw null;
                }
                $composer.T();
                if ($composer.O) {
                    $composer.o(constructor);
                } else {
                    $composer.e0();
                }
                n_2.c2($composer, buttonRowPolicy, setMeasurePolicy);
                n_2.c2($composer, buttonRowLocals, setLocals);
                if ($composer.O || !n_2.J($composer.I(), buttonRowHash)) {
                    $composer.b0(buttonRowHash);
                    $composer.c(buttonRowHash, setHash);
                }
                buttonRowContent.h(new g2_2($composer), $composer, 0);
                $composer.R(2058660585);

                // The three labelled buttons share buttonSize. Indexes 0, 1 and 2 send Start,
                // Pause and Reset through ControlAction. Each composition creates new action
                // instances.
                n_2.m("Start", buttonSize, null, null, new ControlAction(controller, 0), $composer, 6, 12);
                n_2.m("Pause", buttonSize, null, null, new ControlAction(controller, 1), $composer, 6, 12);
                n_2.m("Reset", buttonSize, null, null, new ControlAction(controller, 2), $composer, 6, 12);

                // The toggle reads the sound flag from the current state on each composition, so
                // its display follows the controller.
                n_2.o(null, buttonSize, controller.getState().getEnabled(), new ControlAction(controller, 3), $composer, 0, 1);
                // These four s calls close the button row, mirroring its three R calls; every
                // later layout ends with the same sequence.
                $composer.s(false);
                $composer.s(true);
                $composer.s(false);
                $composer.s(false);


                androidx.compose.foundation.layout.b_2.b(a2.b_2.B(androidx.compose.foundation.layout.b_2.c(1.0f), 2.0f), $composer);

                // Row with left, right and rotate buttons
                u.g_2 moveRowArrangement = new u.g_2(gapSize);
                $composer.R(693286680);
                z_2 moveRowPolicy = q0_2.a(moveRowArrangement, $composer);
                $composer.R(-1323940314);
                int moveRowHash = $composer.P;
                n1_2 moveRowLocals = $composer.p();
                m0.c_2 moveRowContent = y0.f_2.u(modifier);
                if (!hasApplier) {
                    n_2.n1();
                    throw null;
                }
                $composer.T();
                if ($composer.O) {
                    $composer.o(constructor);
                } else {
                    $composer.e0();
                }
                n_2.c2($composer, moveRowPolicy, setMeasurePolicy);
                n_2.c2($composer, moveRowLocals, setLocals);
                if ($composer.O || !n_2.J($composer.I(), moveRowHash)) {
                    $composer.b0(moveRowHash);
                    $composer.c(moveRowHash, setHash);
                }
                moveRowContent.h(new g2_2($composer), $composer, 0);
                $composer.R(2058660585);

                a1.e_2 arrowLeft = n_2.a;
                // The icon is built only while the static field is null and then stored, so later
                // compositions and other screens reuse the same object.
                if (arrowLeft == null) {
                    a1.d_2 builder = new a1.d_2("AutoMirrored.Filled.ArrowLeft", true);
                    l0_2 brush = new l0_2(r_2.b);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new a1.k_2(14.0F, 7.0F));
                    nodes.add(new a1.n_2(-5.0F, 5.0F));
                    nodes.add(new a1.n_2(5.0F, 5.0F));
                    nodes.add(new a1.q_2());
                    nodes.add(a1.h_2.b);
                    a1.d_2.a(builder, nodes, brush);
                    // The chained assignment stores the built icon in n_2.a and in the local in
                    // one step.
                    arrowLeft = n_2.a = builder.b();
                }
                // Index 4 sends InputCommand(Movement.Left).
                n_2.n(null, arrowLeft, iconSize, new ControlAction(controller, 4), $composer, 0, 1);
                a1.e_2 arrowRight = n_2.b;
                if (arrowRight == null) {
                    a1.d_2 builder = new a1.d_2("AutoMirrored.Filled.ArrowRight", true);
                    l0_2 brush = new l0_2(r_2.b);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new a1.k_2(10.0F, 17.0F));
                    nodes.add(new a1.n_2(5.0F, -5.0F));
                    nodes.add(new a1.n_2(-5.0F, -5.0F));
                    nodes.add(new p_2(10.0F));
                    nodes.add(a1.h_2.b);
                    a1.d_2.a(builder, nodes, brush);
                    arrowRight = builder.b();
                    n_2.b = arrowRight;
                }
                // Index 5 sends InputCommand(Movement.Right).
                n_2.n(null, arrowRight, iconSize, new ControlAction(controller, 5), $composer, 0, 1);
                a1.e_2 rotateRight = n_2.c;
                // This icon's path is built through an r0_2 builder rather than a node list, and
                // its accumulated k list is handed to a1.d_2.a.
                if (rotateRight == null) {
                    a1.d_2 builder = new a1.d_2("AutoMirrored.Filled.RotateRight", true);
                    l0_2 brush = new l0_2(r_2.b);
                    r0_2 pathBuilder = new r0_2(10);
                    pathBuilder.z(15.55F, 5.55F);
                    pathBuilder.x(11.0F, 1.0F);
                    pathBuilder.D(3.07F);
                    pathBuilder.k.add(new a1.i_2());
                    pathBuilder.k.add(new a1.o_2(3.05F, 7.44F, 7.0F, 7.93F));
                    pathBuilder.D(-2.02F);
                    pathBuilder.t(-2.84F, -0.48F, -5.0F, -2.94F, -5.0F, -5.91F);
                    pathBuilder.k.add(new a1.o_2(2.16F, -5.43F, 5.0F, -5.91F));
                    pathBuilder.x(11.0F, 10.0F);
                    pathBuilder.y(4.55F, -4.45F);
                    pathBuilder.o();
                    pathBuilder.z(19.93F, 11.0F);
                    pathBuilder.t(-0.17F, -1.39F, -0.72F, -2.73F, -1.62F, -3.89F);
                    pathBuilder.y(-1.42F, 1.42F);
                    pathBuilder.t(0.54F, 0.75F, 0.88F, 1.6F, 1.02F, 2.47F);
                    pathBuilder.k.add(new a1.m_2(2.02F));
                    pathBuilder.o();
                    pathBuilder.z(13.0F, 17.9F);
                    pathBuilder.D(2.02F);
                    pathBuilder.t(1.39F, -0.17F, 2.74F, -0.71F, 3.9F, -1.61F);
                    pathBuilder.y(-1.44F, -1.44F);
                    pathBuilder.t(-0.75F, 0.54F, -1.59F, 0.89F, -2.46F, 1.03F);
                    pathBuilder.o();
                    pathBuilder.z(16.89F, 15.48F);
                    pathBuilder.y(1.42F, 1.41F);
                    pathBuilder.t(0.9F, -1.16F, 1.45F, -2.5F, 1.62F, -3.89F);
                    pathBuilder.k.add(new a1.m_2(-2.02F));
                    pathBuilder.t(-0.14F, 0.87F, -0.48F, 1.72F, -1.02F, 2.48F);
                    pathBuilder.o();
                    a1.d_2.a(builder, pathBuilder.k, brush);
                    rotateRight = n_2.c = builder.b();
                }
                // Index 6 sends InputCommand(Movement.Rotate).
                n_2.n(null, rotateRight, iconSize, new ControlAction(controller, 6), $composer, 0, 1);
                // These calls close the movement row, and the drop row below repeats the same open
                // and close sequence.
                $composer.s(false);
                $composer.s(true);
                $composer.s(false);
                $composer.s(false);

                androidx.compose.foundation.layout.b_2.b(a2.b_2.B(androidx.compose.foundation.layout.b_2.c(1.0f), 2.0f), $composer);

                // Row with the fast-step and drop buttons
                u.g_2 dropRowArrangement = new u.g_2(gapSize);
                $composer.R(693286680);
                z_2 dropRowPolicy = q0_2.a(dropRowArrangement, $composer);
                $composer.R(-1323940314);
                int dropRowHash = $composer.P;
                n1_2 dropRowLocals = $composer.p();
                m0.c_2 dropRowContent = y0.f_2.u(modifier);
                if (!hasApplier) {
                    n_2.n1();
                    throw null;
                }
                $composer.T();
                if ($composer.O) {
                    $composer.o(constructor);
                } else {
                    $composer.e0();
                }
                n_2.c2($composer, dropRowPolicy, setMeasurePolicy);
                n_2.c2($composer, dropRowLocals, setLocals);
                if ($composer.O || !n_2.J($composer.I(), dropRowHash)) {
                    $composer.b0(dropRowHash);
                    $composer.c(dropRowHash, setHash);
                }
                dropRowContent.h(new g2_2($composer), $composer, 0);
                $composer.R(2058660585);

                a1.e_2 arrowDropDown = n_2.d;
                if (arrowDropDown == null) {
                    a1.d_2 builder = new a1.d_2("Filled.ArrowDropDown", false);
                    l0_2 brush = new l0_2(r_2.b);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new a1.k_2(7.0F, 10.0F));
                    nodes.add(new a1.n_2(5.0F, 5.0F));
                    nodes.add(new a1.n_2(5.0F, -5.0F));
                    nodes.add(a1.h_2.b);
                    a1.d_2.a(builder, nodes, brush);
                    arrowDropDown = builder.b();
                    n_2.d = arrowDropDown;
                }
                // Index 7 sends the fast step (Movement.Up), although the icon shown is a drop-down arrow.
                n_2.n(modifier, arrowDropDown, iconSize, new ControlAction(controller, 7), $composer, 6, 0);
                // Rotating the fast-forward glyph by 90 degrees makes it point downward for the
                // Drop button.
                o_2 rotatedModifier = androidx.compose.ui.graphics.a_2.g(modifier, 0.0F, 90.0F, null, false, 130815);
                a1.e_2 fastForward = n_2.e;
                if (fastForward == null) {
                    a1.d_2 builder = new a1.d_2("Filled.FastForward", false);
                    l0_2 brush = new l0_2(r_2.b);
                    r0_2 pathBuilder = new r0_2(10);
                    pathBuilder.z(4.0F, 18.0F);
                    pathBuilder.y(8.5F, -6.0F);
                    pathBuilder.x(4.0F, 6.0F);
                    pathBuilder.D(12.0F);
                    pathBuilder.o();
                    pathBuilder.z(13.0F, 6.0F);
                    pathBuilder.D(12.0F);
                    pathBuilder.y(8.5F, -6.0F);
                    pathBuilder.x(13.0F, 6.0F);
                    pathBuilder.o();
                    a1.d_2.a(builder, pathBuilder.k, brush);
                    fastForward = builder.b();
                    n_2.e = fastForward;
                }
                // Index 8 is outside the explicit cases and so sends Drop through the default
                // branch.
                n_2.n(rotatedModifier, fastForward, iconSize, new ControlAction(controller, 8), $composer, 6, 0);
                // These calls close the drop row; its two buttons are the last children of the
                // panel column.
                $composer.s(false);
                $composer.s(true);
                $composer.s(false);
                $composer.s(false);

                androidx.compose.foundation.layout.b_2.b(a2.b_2.B(androidx.compose.foundation.layout.b_2.c(1.0f), 2.0f), $composer);
                // These calls close the outer column opened at the start of branch 0, so every R
                // call in this branch is matched.
                $composer.s(false);
                $composer.s(true);
                $composer.s(false);
                $composer.s(false);

                // Returns here so that the index-0 path never reaches the column code below.
                return Unit.INSTANCE;
            }
            // Any index other than 0 breaks out and builds the board-and-controls column below.
            default:
                break;
        }
        // This branch requires a k0_2 scope; the parameter name passed to n_2.Y is "it".
        k0_2 columnScope = (k0_2) scope;
        q_2 $composer = (q_2) composer;
        int $changed = ((Number) integer).intValue();
        n_2.Y(columnScope, "it");
        // 0b1010001 is 81. The test holds when bit 16 is set and bits 1 and 64 are clear: 16
        // passes, but 17 or 80 do not. Unlike branch 0, no bits are derived from the scope first.
        if (($changed & 0b1010001) == 16) {
            if ($composer.z()) {
                $composer.N();
                return Unit.INSTANCE;
            }
        }
        $composer.R(-483455358);
        // The outer column uses j_2.b and q0.a_2.o, not the arrangement and alignment used in
        // branch 0.
        z_2 columnPolicy = u.t_2.a(j_2.b, q0.a_2.o, $composer);
        $composer.R(-1323940314);
        int columnHash = $composer.P;
        n1_2 columnLocals = $composer.p();
        j1.j_2 constructor = j1.k_2.b;
        m0.c_2 columnContent = y0.f_2.u(fillMaxSize);
        // Recomputed for this branch and reused by its three layout checks.
        boolean hasApplier = $composer.a instanceof f0.d_2;
        if (!hasApplier) {
            n_2.n1();
            throw null;
        }
        $composer.T();
        if ($composer.O) {
            $composer.o(constructor);
        } else {
            $composer.e0();
        }
        i_2 setMeasurePolicy = j1.k_2.e;
        n_2.c2($composer, columnPolicy, setMeasurePolicy);
        i_2 setLocals = j1.k_2.d;
        n_2.c2($composer, columnLocals, setLocals);
        i_2 setHash = j1.k_2.f;
        if ($composer.O || !n_2.J($composer.I(), columnHash)) {
            $composer.b0(columnHash);
            $composer.c(columnHash, setHash);
        }
        columnContent.h(new g2_2($composer), $composer, 0);
        $composer.R(2058660585);

        // Box holding the game board
        o_2 boardModifier = androidx.compose.foundation.layout.b_2.e(a2.b_2.B(androidx.compose.foundation.layout.b_2.c(1.0f), 11.0f), 30).a(new HorizontalAlignElement());
        // Both boxes take their policy from u.n_2.b with false. The board box uses q0.a_2.j, and
        // the controls box uses q0.a_2.l.
        $composer.R(733328855);
        z_2 boardPolicy = u.n_2.b(q0.a_2.j, false, $composer);
        $composer.R(-1323940314);
        int boardHash = $composer.P;
        n1_2 boardLocals = $composer.p();
        m0.c_2 boardContent = y0.f_2.u(boardModifier);
        if (!hasApplier) {
            n_2.n1();
            throw null;
        }
        $composer.T();
        if ($composer.O) {
            $composer.o(constructor);
        } else {
            $composer.e0();
        }
        n_2.c2($composer, boardPolicy, setMeasurePolicy);
        n_2.c2($composer, boardLocals, setLocals);
        if ($composer.O || !n_2.J($composer.I(), boardHash)) {
            $composer.b0(boardHash);
            $composer.c(boardHash, setHash);
        }
        boardContent.h(new g2_2($composer), $composer, 0);
        $composer.R(2058660585);

        // The board receives only the state snapshot from getState(), not the controller, so it
        // cannot send events.
        n_2.p(controller.getState(), $composer, 0);
        // These calls close the board box before the controls box opens, keeping the two boxes
        // siblings inside the column.
        $composer.s(false);
        $composer.s(true);
        $composer.s(false);
        $composer.s(false);

        // Box holding the controls
        o_2 controlsModifier = a2.b_2.B(androidx.compose.foundation.layout.b_2.c(1.0f), 4.0f);
        q0.g_2 center = q0.a_2.l;
        $composer.R(733328855);
        z_2 controlsPolicy = u.n_2.b(center, false, $composer);
        $composer.R(-1323940314);
        int controlsHash = $composer.P;
        n1_2 controlsLocals = $composer.p();
        m0.c_2 controlsContent = y0.f_2.u(controlsModifier);
        if (!hasApplier) {
            n_2.n1();
            throw null;
        }
        $composer.T();
        if ($composer.O) {
            $composer.o(constructor);
        } else {
            $composer.e0();
        }
        n_2.c2($composer, controlsPolicy, setMeasurePolicy);
        n_2.c2($composer, controlsLocals, setLocals);
        if ($composer.O || !n_2.J($composer.I(), controlsHash)) {
            $composer.b0(controlsHash);
            $composer.c(controlsHash, setHash);
        }
        controlsContent.h(new g2_2($composer), $composer, 0);
        $composer.R(2058660585);

        // The controls box gets the controller itself, unlike the board, so its buttons can call
        // handleInput.
        n_2.j(controller, $composer, 8);
        $composer.s(false);
        $composer.s(true);
        $composer.s(false);
        $composer.s(false);
        // After the controls box is closed, these four calls close the outer column opened at the
        // start of this branch.
        $composer.s(false);
        $composer.s(true);
        $composer.s(false);
        $composer.s(false);

        return Unit.INSTANCE;
    }


}
