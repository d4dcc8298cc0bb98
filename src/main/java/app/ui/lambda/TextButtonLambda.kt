/*
 * Composable lambda that draws the captured text through o8_2.b; both variant branches do the
 * same, casting p2 to the composer and p3 to the change flags.
 */
package app.ui.lambda

import app.ui3.o8_2
import app.ui.handlers.ComposeFunction3

class TextButtonLambda(
    val text: String,
    val variant: Int
) : ComposeFunction3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as i1.s_2
                val changed = p3 as Int
                // Text is drawn only when N returns true, otherwise Q is called; the second
                // argument is false when the 0x11 bits of changed equal 16.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    o8_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.Q()
                }
            }
            else -> {
                val composer = p2 as i1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    o8_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
