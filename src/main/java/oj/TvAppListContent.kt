/*
 * Emits Compose UI in one of two modes chosen by kind. Kind 0 draws the app at index p2 as one
 * selectable list item. It keeps a remembered selection state seeded from the app's isSelected
 * flag and a remembered click handler. Other kinds build a row node on the surface color and draw
 * one drawer item per Pair of title and icon resource in items, marking the tab whose index
 * matches the HistoryState value. In both modes a cached click lambda is rebuilt only when its
 * inputs change or nothing is stored yet.
 */
package oj

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.MutableState
import app.selection.LambdaDispatcher
import app.elrorix.ui.IconLambda
import al.CoroutineScopeHolder
import androidx.compose.foundation.layout.LayoutWeightElement
import app.graphics.AndroidPaintKt
import app.ui.lambda.ClickHandler
import app.ui.lambda.TextLambda
import elrorix.filter.ui.NavigationAction
import g6.ScreenNavigator
import app.ui.layout.ArrangementSpecs
import app.ui.layout.RowColumnAlign
import app.ui.layout.SpacerHelper
import i0.Preconditions
import i1.ComposeEmpty
import i1.ComposeHelper
import i1.ComposerHost
import i1.HistoryState
import jp.velberia.adblock.ui_tv.TVMainActivity
import jp.velberia.adblock.vpn.model.AppInfo
import q1.ComposableLambdaFactory
import qk.Function4Lambda
import app.theme.ThemeStyles
import sd.NodeUpdates
import t2.ComposeNodeSetter
import u1.AlignmentsCompanion
import u1.ComposedModifierHelper
import u1.FillModifier
import app.ui4.DrawerItemScope
import app.ui4.ListItemStyles

/**
 * Composable content of the TV screen: [kind] 0 draws one row of the app list, any other value the drawer's tab row.
 */
class TvAppListContent(val items: List<*>, val receiver: Any?, val extra: Any?, val kind: Int) : Function4Lambda {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    // rememberedValue is compared with this marker by identity to detect that nothing has been
    // stored for the slot yet.
    val empty = ComposeEmpty.marker
    val modifier = FillModifier.Empty
    if (kind == 0) {
      val appList = items as SnapshotStateList<Any?>
      val activity = receiver as TVMainActivity
      val scope = extra as CoroutineScopeHolder
      val idx = p2 as Int
      val composer = p3 as ComposerHost
      var changed = p4 as Int
      // If bits 0x30 of the incoming flags are clear, the index's status is added here: 32 when
      // the composer reports idx changed, 16 otherwise.
      if ((changed and 0x30) == 0) {
        changed = changed or if (composer.changed(idx)) 32 else 16
      }
      // Example: changed equal to 16 gives 16 and 0x91 = 16, which is not 144, so the second
      // argument is true; it is false only when bits 0x80 and 0x10 are set and bit 0x01 is clear.
      if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
        val appInfo = appList[idx] as AppInfo
        var stateValue = composer.rememberedValue()
        // The state is created only on the first pass for this slot; later passes reuse it, so a
        // later change to appInfo.isSelected does not reset the toggle.
        if (stateValue === empty) {
          stateValue = ComposeHelper.mutableStateOf(appInfo.isSelected)
          composer.updateRememberedValue(stateValue)
        }
        val selectedState = stateValue as MutableState
        val focusedContent = ThemeStyles.palette.onAccent()
        val scorer = ListItemStyles.colors(0L, 0L, ThemeStyles.palette.accent(), focusedContent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 16371)
        val shape = ListItemStyles.shape(253)
        val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        // Using or instead of || runs all three checks every time instead of stopping at the first
        // change.
        val invalid = composer.changedInstance(appInfo) or composer.changedInstance(activity) or composer.changedInstance(scope)
        var onClick = composer.rememberedValue()
        // A new ClickHandler is built when any captured object changes or none is stored;
        // otherwise the cached handler keeps its captured selectedState.
        if (invalid || onClick === empty) {
          val handler = ClickHandler(appInfo, activity, scope, selectedState, 6)
          composer.updateRememberedValue(handler)
          onClick = handler
        }
        com.bumptech.glide.d_2.d(false, onClick as () -> Unit,
          ComposableLambdaFactory.create(868536453, LambdaDispatcher(18, appInfo, selectedState), composer), fillWidth, false, null, null, null, 0.0f,
          null, scorer, shape, null, null, composer, 3462, 0, 118768)
      } else {
        composer.skipToGroupEnd()
      }
      return Unit
    } else {
      val navController = receiver as ScreenNavigator
      val backStackState = extra as HistoryState
      val drawerScope = p1 as DrawerItemScope
      val composer = p3 as ComposerHost
      val changed = p4 as Int
      val rowModifier = com.bumptech.glide.c_2.I(androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.a_2.a(modifier,
        ThemeStyles.palette.surface(), AndroidPaintKt.defaultShape).then(androidx.compose.foundation.layout.c_2.b), 16))
      val rowMeasure = RowColumnAlign.rowMeasurePolicy(ArrangementSpecs.rowArrangement, AlignmentsCompanion.centerVertically, composer, 54)
      val keyHash = composer.compoundKeyHash.hashCode()
      val compositionLocalMap = composer.currentCompositionLocalMap()
      val modifier2 = ComposedModifierHelper.materialize(composer, rowModifier)
      val constructor = ComposeNodeSetter.constructor
      // A node is created only while inserting; on recomposition the existing node is reused and
      // only its properties are updated below.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      ComposeHelper.update(composer, rowMeasure, ComposeNodeSetter.setMeasurePolicy)
      ComposeHelper.update(composer, compositionLocalMap, ComposeNodeSetter.setCompositionLocalMap)
      val setKeyHash = ComposeNodeSetter.setCompositeKeyHash
      // The key hash is written on insertion or when the stored value differs from the current
      // hash.
      if (composer.inserting || composer.rememberedValue() != keyHash) {
        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
      }
      ComposeHelper.update(composer, modifier2, ComposeNodeSetter.setModifier)
      composer.startReplaceGroup(1545974900)
      // Each tab must be a Pair of a String title and a Number icon resource id; any other shape
      // throws ClassCastException.
      items.forEachIndexed { idx, tab ->
        val pair = tab as Pair<*, *>
        // The first and third tabs are preceded by a weighted spacer
        if (idx != 0 && idx != 2) {
          // The two branches use different group keys, so the spacer's slots stay separate from
          // the no-spacer case. Example: three tabs give spacer, tab 0, tab 1, spacer, tab 2.
          composer.startReplaceGroup(1671173374)
        } else {
          composer.startReplaceGroup(1673267238)
          if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
          }
          SpacerHelper.spacer(composer, LayoutWeightElement(1.0f, true))
        }
        composer.end(false)
        val text = pair.first as String
        val res = (pair.second as Number).toInt()
        // A tab is highlighted only when its index equals the HistoryState value; an out-of-range
        // value leaves all tabs unselected.
        val selected = backStackState.intValue() == idx
        val invalid = composer.changed(idx) or composer.changedInstance(navController)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === empty) {
          // The action captures idx, the navigator and the history state, and it is rebuilt when
          // idx or navController changes.
          onClick = NavigationAction(idx, navController, backStackState)
          composer.updateRememberedValue(onClick)
        }
        com.bumptech.glide.f_2.c(drawerScope, selected, onClick as () -> Unit, ComposableLambdaFactory.create(-1636325813, IconLambda(res, 5), composer), null, false,
          0.0f, null, null, null, null, null, ComposableLambdaFactory.create(-600729947, TextLambda(text, 8), composer), composer,
          (changed and 0xe) or 0xc00)
      }
      // The first end closes the group opened before the tab loop, and the second closes the
      // reusable row node started above.
      composer.end(false)
      composer.end(true)
      return Unit
    }
  }
}
