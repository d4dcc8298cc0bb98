/*
 * Supplies the bodies of several composable lambdas behind one three-argument invoke, choosing the
 * body by the kind number fixed at construction and casting the captured value to the type that
 * body expects. Modifier bodies take a target and a composer, open a replace group, consume
 * composition locals, cache objects in remembered slots, combine a result with the target, and
 * close the group before returning. Content bodies instead fold change bits into the third
 * argument and either draw or skip to the group end, returning Unit. Each body reads remembered
 * slots in a fixed order, so that order must stay stable between recompositions.
 */
package app.selection

import android.graphics.drawable.Drawable
import animation.AnimationSpec
import animation.Converters
import animation.DpAnimations
import animation.FloatOffset
import animation.TransitionAnimations
import app.elrorix.ui.DispatchLambda
import app.coroutine.OffsetHolder
import app.coroutine.TextMeasurements
import app.graphics.ColorUtils
import app.spans.AnnotationSaver
import app.spans.TextStyleSpec
import app.ui.layout.ValueChangeHandler
import app.ui3.ColumnScope
import app.ui3.DialogHost
import app.ui3.OffsetLambda
import app.ui3.SliderRange
import app.ui3.SurfaceWidget
import app.ui3.TextContent
import composable.ComposableLambdas
import font.TextOverflowResolver
import font.TextOverflowStyle
import font.TextWeight
import functions.ComposeFunction3
import indication.IndicationProvider
import interaction.ScreenRepository
import messages.MessageBuilder
import modifier.AlignmentsCompanion
import modifier.ComposeTarget
import modifier.ComposedModifierHelper
import modifier.FillModifier
import motion.MotionToken
import palette.PaletteEntry
import platform.CompositionLocals
import runtime.BitmapStateHolder
import runtime.ComposeEmpty
import runtime.ComposeHelper
import runtime.Composer
import runtime.MutableStateHolder
import swatch.ColorSwatch
import swatch.DrawableIcons
import unit.Density
import unit.DpValue
import unit.LayoutDirection
import unit.TextRange

/** Composable lambda bodies selected by [kind], each working on the [captured] value. */
class ComposeLambdaDispatcher(val captured: Any?, val kind: Int) : ComposeFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind outside 0 to 8 falls to the drawable branch, so a mistyped kind fails only when
        // the captured value is not a Drawable.
        return when (this.kind) {
            0 -> {
                val modifier = p1 as ComposeTarget
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val arg = this.captured as RangeController
                composer.startReplaceGroup(-1914520728)
                val density = composer.consume(CompositionLocals.density) as Density
                // The first slot holds a state seeded with TextRange(0L) and is created only once,
                // on the first composition, when the slot still holds the empty sentinel; later
                // passes reuse the same state object.
                var rememberedValue = composer.rememberedValue()
                val empty = ComposeEmpty.sentinel
                if (rememberedValue === empty) {
                    rememberedValue = ComposeHelper.mutableStateOf(TextRange(0L))
                    composer.updateRememberedValue(rememberedValue)
                }
                val mutableState = rememberedValue as MutableStateHolder
                // The callback in the second slot is rebuilt whenever a different controller
                // instance arrives, so it never keeps a reference to an outdated controller while
                // still sharing the single remembered state.
                val stateChanged = composer.changedInstance(arg)
                var rememberedValue2 = composer.rememberedValue()
                if (stateChanged || rememberedValue2 === empty) {
                    rememberedValue2 = LambdaDispatcher2(0, arg, mutableState)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val function1 = rememberedValue2 as Function0<*>
                // The third slot is keyed on density, so the Function1 built from it is rebuilt
                // whenever the density local changes and is handed the same shared state as the
                // callback before it.
                val densityChanged = composer.changed(density)
                var rememberedValue3 = composer.rememberedValue()
                if (densityChanged || rememberedValue3 === empty) {
                    rememberedValue3 = DensityStateDispatcher(density, mutableState, 1)
                    composer.updateRememberedValue(rememberedValue3)
                }
                val function = rememberedValue3 as Function1<*, *>
                val rectF: FloatOffset = EmptyRect.offset
                // Both callbacks go into one MagnifierCallbacks, which is combined with the
                // incoming target; the group opened above must end before the combined value is
                // returned.
                val combinedClipboardKt = ComposedModifierHelper.combine(modifier, MagnifierCallbacks(function1, function))
                composer.endGroup(false)
                combinedClipboardKt
            }
            1 -> {
                val modifier = p1 as ComposeTarget
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Same pipeline as kind 0, but for a TextFieldState, and with selector 2 for both
                // helper objects where kind 0 passes 0 and 1.
                val arg = this.captured as TextFieldState
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(CompositionLocals.density) as Density
                var rememberedValue = composer.rememberedValue()
                val empty = ComposeEmpty.sentinel
                if (rememberedValue === empty) {
                    rememberedValue = ComposeHelper.mutableStateOf(TextRange(0L))
                    composer.updateRememberedValue(rememberedValue)
                }
                val mutableState = rememberedValue as MutableStateHolder
                val stateChanged = composer.changedInstance(arg)
                var rememberedValue2 = composer.rememberedValue()
                if (stateChanged || rememberedValue2 === empty) {
                    rememberedValue2 = LambdaDispatcher2(2, arg, mutableState)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val function1 = rememberedValue2 as Function0<*>
                val densityChanged = composer.changed(density)
                var rememberedValue3 = composer.rememberedValue()
                if (densityChanged || rememberedValue3 === empty) {
                    rememberedValue3 = DensityStateDispatcher(density, mutableState, 2)
                    composer.updateRememberedValue(rememberedValue3)
                }
                val function = rememberedValue3 as Function1<*, *>
                val rectF: FloatOffset = EmptyRect.offset
                val combinedClipboardKt = ComposedModifierHelper.combine(modifier, MagnifierCallbacks(function1, function))
                composer.endGroup(false)
                combinedClipboardKt
            }
            2 -> {
                val modifier = p1 as ComposeTarget
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(-756081143)
                // The indication local is nullable, and its presence decides which of the two
                // replace groups below is entered.
                val currentCompositionLocalKt =
                    composer.consume(androidx.compose.foundation.c_2.a) as IndicationProvider?
                val provider: ScreenRepository?
                if (currentCompositionLocalKt != null) {
                    composer.startReplaceGroup(-1604682242)
                    composer.endGroup(false)
                    // When an indication provider exists, no repository is remembered and null is
                    // passed on.
                    provider = null
                } else {
                    composer.startReplaceGroup(-1604549624)
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === ComposeEmpty.sentinel) {
                        // Without a provider, a repository created from the composer is remembered
                        // once and kept across recompositions.
                        rememberedValue = MessageBuilder.create(composer)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    composer.endGroup(false)
                    provider = rememberedValue as ScreenRepository?
                }
                // The captured value is taken as the Function0 for this body and passed as the
                // last argument of the call below, together with the provider, the indication and
                // the constant true.
                val function0 = this.captured as Function0<*>
                val combinedClipboardKt = androidx.compose.foundation.a_2.b(
                    FillModifier.instance,
                    provider,
                    currentCompositionLocalKt,
                    true,
                    null,
                    function0
                )
                composer.endGroup(false)
                combinedClipboardKt
            }
            3 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // When neither of bits 2 and 4 is set, the body adds 4 if the scope changed and 2
                // if not; bit 8 chooses changedInstance over changed for the comparison.
                if (intValue and 6 == 0) {
                    intValue = intValue or when {
                        if (intValue and 8 == 0) composer.changed(columnScope) else composer.changedInstance(columnScope) -> 4
                        else -> 2
                    }
                }
                // For example, p3 = 0 with a changed scope gives 4, and 4 and 19 = 4, which is not
                // 18, so the second argument is true; p3 = 16 with no change gives 18, and 18 and
                // 19 = 18, so the second argument is false.
                if (composer.shouldExecute(intValue and 1, intValue and 19 != 18)) {
                    val text = this.captured as String
                    // The captured string is wrapped in a TextContent remembered through
                    // ComposableLambdas, and the flags passed on keep bits 2, 4 and 8 of intValue,
                    // OR-ed with a fixed constant.
                    SurfaceWidget.render(
                        columnScope,
                        null,
                        0.0f,
                        null,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        ComposableLambdas.create(-999924215, TextContent(text, 5), composer),
                        composer,
                        intValue and 14 or 805306368
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val modifier = p1 as ComposeTarget
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(-1541271084)
                val range = this.captured as SliderRange

                // Size and offset are animated with the same DefaultSpatial motion spec, so both
                // settle with the same motion when the SliderRange changes.
                val spatialFamily = MotionToken.DefaultSpatial
                val dpValueE = DpAnimations.animate(
                    range.size,
                    DialogHost.motionSpec(spatialFamily, composer),
                    null,
                    composer,
                    0,
                    12
                )
                val dpValueE2 = DpAnimations.animate(
                    range.offset,
                    DialogHost.motionSpec(spatialFamily, composer),
                    null,
                    composer,
                    0,
                    12
                )

                // The input target passes through two layout helpers, the first given 1.0f and the
                // second the center alignment, before the offset is applied.
                val modifierN = androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                    AlignmentsCompanion.center
                )

                // The offset lambda is keyed on the animated offset state object, so it is rebuilt
                // only when that object changes, not on every frame of the animation.
                val densityChanged = composer.changed(dpValueE2)
                var rememberedValue = composer.rememberedValue()
                if (densityChanged || rememberedValue === ComposeEmpty.sentinel) {
                    rememberedValue = OffsetLambda(dpValueE2, 2)
                    composer.updateRememberedValue(rememberedValue)
                }

                val combinedClipboardKt2 = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.b_2.g(modifierN, rememberedValue as Function1<*, *>),
                    (dpValueE.value as DpValue).value
                )
                composer.endGroup(false)
                combinedClipboardKt2
            }
            5 -> {
                val modifier = p1 as ComposeTarget
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(-1498516085)
                // The first animation uses the FastSpatial spec and the second uses the
                // FastEffects spec.
                val spatialFamily = DialogHost.motionSpec(MotionToken.FastSpatial, composer)
                val spatialFamily2 = DialogHost.motionSpec(MotionToken.FastEffects, composer)
                val animationSpecWrapper = this.captured as AnimationSpec
                val stringRes = Converters.floatConverter
                // Start values come from the wrapper's current state and end values from its
                // target state, both read as Boolean.
                val state = animationSpecWrapper.currentState

                val mutableFloatState = animationSpecWrapper.targetState
                val booleanValue = state.current() as Boolean
                // Both reads open a group with the same key, so the two mapping steps occupy
                // matching slot positions.
                composer.startReplaceGroup(-1553362193)
                // The first pair maps false to 0.8f and true to 1.0f; for a current state of false
                // and a target of true, the first animation runs from 0.8f to 1.0f.
                val f = if (booleanValue) 1.0f else 0.8f
                composer.endGroup(false)
                val f2: Float = f

                val booleanValue1 = mutableFloatState.value as Boolean
                composer.startReplaceGroup(-1553362193)
                val f3 = if (booleanValue1) 1.0f else 0.8f
                composer.endGroup(false)
                val f4: Float = f3

                // prepare is called before each animateFloat, and each call sits next to an empty
                // group.
                animationSpecWrapper.prepare()
                composer.startReplaceGroup(386845748)
                composer.endGroup(false)
                val syncTransitionFloatPairKt = TransitionAnimations.animateFloat(
                    animationSpecWrapper,
                    f2,
                    f4,
                    spatialFamily,
                    stringRes,
                    composer,
                    196608
                )
                val booleanValue2 = animationSpecWrapper.currentState.current() as Boolean
                composer.startReplaceGroup(2073045083)
                // The second pair maps false to 0.0f and true to 1.0f; with the same states as
                // above, it runs from 0.0f to 1.0f.
                val f5 = if (booleanValue2) 1.0f else 0.0f
                composer.endGroup(false)
                val f6: Float = f5

                val booleanValue3 = mutableFloatState.value as Boolean
                composer.startReplaceGroup(2073045083)
                val f7 = if (booleanValue3) 1.0f else 0.0f
                composer.endGroup(false)
                val f8: Float = f7

                animationSpecWrapper.prepare()
                composer.startReplaceGroup(-281714272)
                composer.endGroup(false)

                val syncTransitionFloatPairKt2 = TransitionAnimations.animateFloat(
                    animationSpecWrapper,
                    f6,
                    f8,
                    spatialFamily2,
                    stringRes,
                    composer,
                    196608
                )
                // The first animated value is passed twice, as the second and third arguments, and
                // the second animated value as the fourth, so both uses of the first value always
                // get the same number.
                val combinedClipboardKt3 = androidx.compose.ui.graphics.a_2.b(
                    modifier,
                    (syncTransitionFloatPairKt.animatedState.value as Number).toFloat(),
                    (syncTransitionFloatPairKt.animatedState.value as Number).toFloat(),
                    (syncTransitionFloatPairKt2.animatedState.value as Number).toFloat(),
                    0.0f,
                    null,
                    131064
                )
                composer.endGroup(false)
                combinedClipboardKt3
            }
            6 -> {
                val modifier = p1 as ComposeTarget
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(-1608161351)
                val function12 = this.captured as Function1<*, *>
                // The handler is rebuilt only when a different function is captured, so
                // recompositions with the same function return the same ValueChangeHandler.
                val functionChanged = composer.changed(function12)
                var rememberedValue = composer.rememberedValue()
                if (functionChanged || rememberedValue === ComposeEmpty.sentinel) {
                    rememberedValue = ValueChangeHandler(function12)
                    composer.updateRememberedValue(rememberedValue)
                }
                val valueChangeHandler = rememberedValue as ValueChangeHandler
                composer.endGroup(false)
                // Unlike the other modifier bodies, this branch returns the remembered handler
                // itself and does not combine it with the incoming target.
                valueChangeHandler
            }
            7 -> {
                val modifier = p1 as ComposeTarget
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(1582736677)
                val density = composer.consume(CompositionLocals.density) as Density
                val textStyle = composer.consume(CompositionLocals.textOverflowStyle) as TextOverflowStyle
                val layoutDirection = composer.consume(CompositionLocals.layoutDirection) as LayoutDirection
                val baseStyle = this.captured as TextStyleSpec
                // Default resolution reruns when the style or the layout direction's ordinal
                // changes; changedInt on the ordinal compares the enum by its position.
                val styleChanged = composer.changed(baseStyle) or composer.changedInt(layoutDirection.ordinal)
                var cachedVal = composer.rememberedValue()
                if (styleChanged || cachedVal === ComposeEmpty.sentinel) {
                    cachedVal = AnnotationSaver.resolveDefaults(baseStyle, layoutDirection)
                    composer.updateRememberedValue(cachedVal)
                }
                val newAnnotated = cachedVal as TextStyleSpec
                val resolverChanged = composer.changed(textStyle) or composer.changed(newAnnotated)
                var lambdaVal = composer.rememberedValue()
                // The font lookup reruns when the overflow style local or the resolved spec
                // changes, and reads family, weight, style and synthesis from the span style.
                if (resolverChanged || lambdaVal === ComposeEmpty.sentinel) {
                    val spanStyle = newAnnotated.spanStyle
                    val floatVal = spanStyle.fontFamily
                    // A missing weight becomes TextWeight.normal, a missing font style becomes 0,
                    // and a missing synthesis becomes 65535 before the resolver is called.
                    val colorVal = spanStyle.fontWeight ?: TextWeight.normal
                    val fontStyle = spanStyle.fontStyle
                    var offsetVal = fontStyle?.value ?: 0
                    val synthesis = spanStyle.fontSynthesis
                    var offsetVal2 = synthesis?.value ?: 65535
                    lambdaVal = (textStyle as TextOverflowResolver).resolve(floatVal, colorVal, offsetVal, offsetVal2)
                    composer.updateRememberedValue(lambdaVal)
                }
                val textContent = lambdaVal as BitmapStateHolder
                var annotationCache = composer.rememberedValue()
                // The holder is created once, with the current inputs and a first measurement;
                // after that, the same holder object is updated in place.
                if (annotationCache === ComposeEmpty.sentinel) {
                    val textVal = textContent.value
                    annotationCache = OffsetHolder()
                    annotationCache.layoutDirection = layoutDirection
                    annotationCache.density = density
                    annotationCache.overflowStyle = textStyle
                    annotationCache.textStyle = baseStyle
                    annotationCache.resolvedValue = textVal
                    annotationCache.measured = TextMeasurements.measure(baseStyle, density, textStyle)
                    composer.updateRememberedValue(annotationCache)
                }
                val measureLambda = annotationCache as OffsetHolder
                val text = textContent.value
                // The holder is remeasured only if direction, density, overflow style, resolved
                // spec or resolved value differs from what it stored, so unchanged inputs keep the
                // previous measurement.
                if (layoutDirection != measureLambda.layoutDirection || density != measureLambda.density || textStyle != measureLambda.overflowStyle || newAnnotated != measureLambda.textStyle || text != measureLambda.resolvedValue) {
                    measureLambda.layoutDirection = layoutDirection
                    measureLambda.density = density
                    measureLambda.overflowStyle = textStyle
                    measureLambda.textStyle = newAnnotated
                    measureLambda.resolvedValue = text
                    measureLambda.measured = TextMeasurements.measure(newAnnotated, density, textStyle)
                }
                // Since the holder is mutated in place, its identity rarely changes, so the
                // measure policy built from it is usually reused.
                val holderChanged = composer.changedInstance(measureLambda)
                var measureLambdaObj = composer.rememberedValue()
                if (holderChanged || measureLambdaObj === ComposeEmpty.sentinel) {
                    measureLambdaObj = DispatchLambda(measureLambda, 18)
                    composer.updateRememberedValue(measureLambdaObj)
                }
                val measurePolicy = measureLambdaObj as ComposeFunction3

                // The measure policy is attached to FillModifier.instance; the incoming target is
                // not used in this branch.
                val combinedClipboardKt4 = androidx.compose.ui.layout.a_2.b(FillModifier.instance, measurePolicy)
                composer.endGroup(false)
                combinedClipboardKt4
            }
            8 -> {
                val color = p1 as ColorUtils
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // If neither of bits 2 and 4 is set, the body adds 4 when the color's long value
                // changed and 2 when it did not.
                if (intValue and 6 == 0) {
                    intValue = intValue or if (composer.changedLong(color.value)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 1, intValue and 19 != 18)) {
                    // The swatch call receives bits 2, 4 and 8 of intValue shifted left by three
                    // and masked with 112; for example, intValue 4 gives 32 and intValue 2 gives
                    // 16.
                    ColorSwatch.draw((this.captured as PaletteEntry).content, color.value, composer, (intValue shl 3) and 112)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composeIcon = p1 as ColorUtils
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // This branch does not fold any change bits into intValue; it tests bit 1 and
                // whether bits 1 and 16 equal 16, so for intValue = 16 the second argument is
                // false.
                if (composer.shouldExecute(intValue and 1, intValue and 17 != 16)) {
                    val drawable = this.captured as Drawable
                    // The captured Drawable is drawn through the shared DrawableIcons instance
                    // with a fixed flag value, and p1 is cast to ColorUtils but not used beyond
                    // that cast.
                    DrawableIcons.instance.draw(drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
