/*
 * On any throwable, removes the pending task callbacks from the dispatcher's handler.
 */
package app.dispatch

import D2.o_2
import F5.l_2
import G5.m_2

class CancelCallbackAction(val dispatcher: HandlerDispatcher, val task: o_2) : m_2(1), l_2<Throwable, Unit>
{
    override fun b(e: Throwable)
    {
        dispatcher.handler.removeCallbacks(task)
    }
}
