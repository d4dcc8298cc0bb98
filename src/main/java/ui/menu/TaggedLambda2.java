/*
 * One Function2 class that stands in for five different recomposition callbacks, chosen by tag.
 * Each case casts the stored slots to the types its target expects. It then calls that target with
 * the composer passed in and with change flags derived from slotC rather than from the second
 * argument. A slot's meaning depends on the tag, so whoever builds an instance must fill the slots
 * in the order its case reads them.
 */
package ui.menu;

import app.graphics.ColorTokens;

import app.ui3.ColorConfig;
import app.ui3.DialogHost;
import app.ui3.DialogStyle;
import app.ui3.LifecycleStateHolder;
import app.ui3.MotionConfig;
import app.ui3.ShapeConfig;
import app.ui3.ThemeProvider;
import app.ui3.TypeConfig;

import functions.ComposeFunction3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import motion.AnimationSpec;
import motion.ConverterFunction;
import motion.JsonCallback;
import motion.MotionContent;

import runtime.ComposeHelper;
import runtime.Composer;

import ui.core.ComposeTarget;

public final class TaggedLambda2 implements Function2 {
    /**
     * Values 0 to 3 select their own cases, and any other value runs the default case.
     */
    public final int tag;
    public final Object slotD;
    public final Object slotE;
    public final Object slotB;
    public final Object slotF;
    public final int slotC;
    public final Object slotI;

    public TaggedLambda2(Object slotD, Object slotE, Object slotB, Object slotF, Object slotI, int slotC, int tag) {
        this.tag = tag;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotB = slotB;
        this.slotF = slotF;
        this.slotI = slotI;
        this.slotC = slotC;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (tag) {
            case 0: {
                // Tag 0 re-renders a menu item: slotD is the label, slotE the colours, slotB the
                // modifier, slotF the content and slotI the click handler.
                String label = (String)slotD;
                ContextMenuColors colors = (ContextMenuColors)slotE;
                ComposeTarget modifier = (ComposeTarget)slotB;
                ComposeFunction3 content = (ComposeFunction3)slotF;
                Function0 onClick = (Function0)slotI;
                Composer composer = (Composer)composerArg;
                // slotC | 1 sets bit 0 before the update. For example, slotC 6 is passed as
                // updateChangedFlags(7).
                MenuItemRenderer.render(label, colors, modifier, content, onClick, composer, ComposeHelper.updateChangedFlags(slotC | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Tag 1 reads slotB first and slotD second, matching the argument order of the
                // typed constructor below.
                ComposeTarget modifier = (ComposeTarget)slotB;
                ColorTokens baseColor = (ColorTokens)slotD;
                DialogStyle onDismiss = (DialogStyle)slotE;
                LifecycleStateHolder content = (LifecycleStateHolder)slotF;
                ComposableLambda buttons = (ComposableLambda)slotI;
                Composer composer = (Composer)composerArg;
                DialogHost.render(modifier, baseColor, onDismiss, content, buttons, composer, ComposeHelper.updateChangedFlags(slotC | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ColorConfig text = (ColorConfig)slotD;
                MotionConfig onClick = (MotionConfig)slotE;
                ShapeConfig enabled = (ShapeConfig)slotB;
                TypeConfig modifier = (TypeConfig)slotF;
                ComposableLambda prominent = (ComposableLambda)slotI;
                Composer composer = (Composer)composerArg;
                ThemeProvider.provide(text, onClick, enabled, modifier, prominent, composer, ComposeHelper.updateChangedFlags(slotC | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ComposableLambda lambda = (ComposableLambda)slotD;
                Composer composer = (Composer)composerArg;
                // Unlike the other cases, bit 0 is set after updateChangedFlags, so slotC 6
                // becomes updateChangedFlags(6) | 1.
                lambda.invoke(slotE, slotB, slotF, slotI, composer, ComposeHelper.updateChangedFlags(slotC) | 1);
                return Unit.INSTANCE;
            }
            default: {
                AnimationSpec modifier = (AnimationSpec)slotD;
                ConverterFunction onClick = (ConverterFunction)slotE;
                JsonCallback prominent = (JsonCallback)slotI;
                Composer composer = (Composer)composerArg;
                // slotB and slotF are passed on as plain objects, without a cast.
                MotionContent.render(modifier, onClick, slotB, slotF, prominent, composer, ComposeHelper.updateChangedFlags(slotC | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Typed constructor for tag 1. It fixes tag to 1 and stores each argument in the slot that
     * case 1 casts it from.
     */
    public TaggedLambda2(ComposeTarget slotB, ColorTokens slotD, DialogStyle slotE, LifecycleStateHolder slotF, ComposableLambda slotI, int slotC) {
        this.tag = 1;
        this.slotB = slotB;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotI = slotI;
        this.slotC = slotC;
    }
}
