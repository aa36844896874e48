/*
 * Screen contract for holding Rx disposables, toggling progress and showing messages.
 */
package welratec.flion.base

import io.reactivex.disposables.Disposable

interface BaseView {

    fun addDisposable(disposable: Disposable)
    fun showProgress()
    fun hideProgress()
    fun showMessage(message: String?)
    fun isProgressShowing(): Boolean = false
}
