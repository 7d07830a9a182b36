/*
 * Seeds the selector from the entry returned by x0.m3_2.c, then loops reading Main-pass events
 * from the scope. Each round keeps only the entries whose d is true, picks one of them and copies
 * its a into selection and its c into display.
 */
package app.state

class TimerSelectionContinuation(
    val selector: TimerSelector,
) {
    suspend fun run(scope: a3.l0_2) {
        val down: a3.r_2 = x0.m3_2.c(scope)

        selector.selection = a3.q_2(down.a)

        selector.display = n2.c_2(down.c)

        while (true) {
            val event: a3.j_2 = scope.a(a3.k_2.Main)

            val pressed = ArrayList<a3.r_2>()

            for (element in event.a) {
                if (element.d) {
                    pressed.add(element)
                }
            }

            // Stay on the tracked entry while it is present, otherwise fall back to another one.
            val evaluated = pressed.firstOrNull { it.a == selector.selection?.a }
                ?: j60.u_2.q0(pressed) as a3.r_2?

            if (evaluated != null) {
                selector.selection = a3.q_2(evaluated.a)
                selector.display = n2.c_2(evaluated.c)
            }

            // An event with no d-true entries clears selection and ends the loop, and this runs
            // after the update step, which found nothing to apply.
            if (pressed.isEmpty()) {
                selector.selection = null

                return
            }
        }
    }
}
