/*
 * Base RxJava observer for API calls that reports through a BaseView. It hands the subscription to
 * the view, hides progress on a result or error, sends successful responses to onSuccess and shows
 * failures as messages.
 */
package welratec.flion.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import welratec.flion.remote.ApiResponse

abstract class BaseObserver<T : ApiResponse<*>> protected constructor(
    private val baseView: BaseView
) : Observer<T> {
    abstract fun onSuccess(response: T)
    override fun onSubscribe(d: Disposable) {
        // The view keeps the Disposable so it can cancel the request later.
        baseView.addDisposable(d)
    }

    override fun onNext(response: T) {
        baseView.hideProgress()

            if (response != null) {
                if (response.isSuccess) {
                    onSuccess(response)
                } else baseView.showMessage(response.message)
            } else baseView.showProgress()

    }

    override fun onError(t: Throwable) {
        baseView.hideProgress()
        // Falls back to the error's description if it carries no message.
        baseView.showMessage(t.message ?: t.toString())
    }

    override fun onComplete() {}
}
