/*
 * Dispatches one argument by variant, casting it to the type that variant expects, so an argument
 * of the wrong type throws ClassCastException. Semantics variants pass text to l3.u_2 calls on the
 * receiver, and function variants pass text with fixed b80.j_2 values to a, b or c on the b80.p_2
 * argument. Only variant 10 returns a meaningful result.
 */
package app.state

class ScriptFunctionLambda(
    val text: String,
    val variant: Int,
) : (Any?) -> Any? {

    // Variants 0-9 and 12 configure semantics, 10 compares a string, the rest describe a function.
    override fun invoke(p0: Any?): Any? {
        when (variant) {
            in 0..9, 12 -> applySemantics(p0 as l3.x_2)
            // A null p0 yields false because text is non-null, and otherwise this is plain string
            // equality.
            10 -> return p0 as String? == text
            else -> describeFunction(p0 as b80.p_2)
        }
        // Every branch except 10 falls through here, so those callers receive Unit.
        return Unit
    }

    /**
     * Reached for variant 11, for variants 13 and above, and for negative variants, since invoke
     * sends everything outside 0..10 and 12 here.
     */
    private fun describeFunction(p: b80.p_2) {
        when (variant) {
            13 -> {
                p.a(
                    text,
                    b80.j_2.b,
                    b80.j_2.b,
                )
            }

            14 -> {
                p.a(
                    text,
                    b80.j_2.b,
                )
            }

            15 -> {
                p.a(
                    text,
                    b80.j_2.b,
                )

                p.a(
                    text,
                    b80.j_2.b,
                )
            }

            16 -> {
                p.a(
                    text,
                    b80.j_2.b,
                )

                p.b(
                    text,
                    b80.j_2.b,
                )
            }

            17 -> {
                p.a(
                    text,
                    b80.j_2.b,
                )

                p.a(
                    text,
                    b80.j_2.b,
                )

                p.b(
                    text,
                    b80.j_2.b,
                )
            }

            18 -> {
                p.b(
                    text,
                    b80.j_2.b,
                )
            }

            19 -> {
                p.a(
                    text,
                    b80.j_2.b,
                    b80.j_2.b,
                )

                // Only variants 19 and 26 add a call to c with BOOLEAN, and in both it comes after
                // their a calls.
                p.c(r80.c_2.BOOLEAN)
            }

            20 -> {
                p.b(
                    text,
                    b80.j_2.b,
                    b80.j_2.b,
                )
            }

            21 -> {
                p.b(
                    text,
                    b80.j_2.b,
                    b80.j_2.b,
                )
            }

            22 -> {
                p.a(
                    text,
                    b80.j_2.b,
                    b80.j_2.b,
                )
            }

            23 -> {
                p.a(
                    text,
                    b80.j_2.b,
                    b80.j_2.b,
                    b80.j_2.b,
                )
            }

            24 -> {
                p.a(
                    text,
                    b80.j_2.b,
                )

                p.a(
                    text,
                    b80.j_2.b,
                )

                // Variants 24 and 25 run the same steps: two a calls with j_2.b, then a b call
                // that passes j_2.a rather than j_2.b.
                p.b(
                    text,
                    b80.j_2.a,
                )
            }

            25 -> {
                p.a(
                    text,
                    b80.j_2.b,
                )

                p.a(
                    text,
                    b80.j_2.b,
                )

                p.b(
                    text,
                    b80.j_2.a,
                )
            }

            26 -> {
                p.a(
                    text,
                    b80.j_2.b,
                )

                p.a(
                    text,
                    b80.j_2.b,
                )

                p.a(
                    text,
                    b80.j_2.b,
                )

                // As in variant 19, c follows the a calls, here after three single-argument a
                // calls.
                p.c(r80.c_2.BOOLEAN)
            }

            27 -> {
                p.a(
                    text,
                    b80.j_2.b,
                    b80.j_2.b,
                    b80.j_2.b,
                    b80.j_2.b,
                )
            }

            28 -> {
                p.b(
                    text,
                    b80.j_2.b,
                    b80.j_2.c,
                )
            }

            else -> {
                // Default for variant 11, for negative variants and for any variant above 28, so
                // each of these issues one b call with j_2.c.
                p.b(
                    text,
                    b80.j_2.c,
                )
            }
        }
    }

    /**
     * Reached only for variants 0 to 9 and 12, so the else branch here serves only variant 12,
     * which does the same as 0 and 7.
     */
    private fun applySemantics(x: l3.x_2) {
        when (variant) {
            0, 7 -> {
                l3.u_2.f(x, text)
                l3.u_2.i(x, 5)
            }

            // Variants 2 and 5 both call g before f, and that order is kept in both.
            2 -> {
                l3.u_2.g(x)
                l3.u_2.f(x, text)
            }

            // Variants 4 and 6 are identical: text is wrapped in n3.f_2 with null and 6, passed to
            // j, and then i is called with 0 instead of the 5 used by 0 and 7.
            4 -> {
                l3.u_2.j(x, n3.f_2(text, null, 6))
                l3.u_2.i(x, 0)
            }

            6 -> {
                l3.u_2.j(x, n3.f_2(text, null, 6))
                l3.u_2.i(x, 0)
            }

            9 -> {
                l3.u_2.f(x, text)
            }

            1 -> {
                l3.u_2.h(x, text)
            }

            // Variants 1, 3 and 8 all call only h with text.
            3, 8 -> {
                l3.u_2.h(x, text)
            }

            5 -> {
                l3.u_2.g(x)
                l3.u_2.f(x, text)
            }


            else -> {
                l3.u_2.f(x, text)
                l3.u_2.i(x, 5)
            }
        }
    }
}
