/*
 * Runs the account edition screen's phone and plate changes and its user reload through the
 * repository. After each server reply it updates the user stored in SharedPreferencesManager to
 * match. Every request needs a stored user with an id, does its work on a new thread and delivers
 * its result on the main thread. There the returned user is written back before the view is told
 * to refresh, drop an item or reload its values. Call setDralarexApplication first so the injected
 * fields exist, then takeView, and finish with dropView.
 */
package eu.dralarex.dralarex.ui.dashboard.account.edition

import android.util.Log

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.beparklibrary.interceptors.callbacks.CallbackAddPhoneNumber
import eu.dralarex.beparklibrary.interceptors.errors.DralarexInterceptorAddNumber
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import eu.dralarex.beparklibrary.models.Response.UserResponse
import eu.dralarex.beparklibrary.models.Response.error.GateErrorBadDistance
import eu.dralarex.beparklibrary.models.body.PhoneBody
import eu.dralarex.beparklibrary.models.body.PlateBody

import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Also acts as a callback for DralarexInterceptorAddNumber, which hands it bad-distance errors
 * through getMessage.
 */
class AccountEditionPresenter : AccountEditionContract.Presenter, CallbackAddPhoneNumber {

    /**
     * This is null before takeView and after dropView, and every call reaches the view through ?.
     * so a result that arrives with no view attached is dropped.
     */
    private var mView: AccountEditionContract.View? = null
    /**
     * Each of the five request methods overwrites this, so it holds only the most recent
     * subscription.
     */
    private var mDisposable: Disposable? = null

    /**
     * Filled by the inject call in setDralarexApplication. Any request method used before that
     * call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: ImpRepository
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
        // This must run before any request method, because all of them read the two injected
        // fields.
        dralarexApplication.baseComponent.inject(this)
        // Registering here is what lets getMessage be called; once, as every visit calls this.
        if (!DralarexInterceptorAddNumber.callbacks.contains(this)) DralarexInterceptorAddNumber.callbacks.add(this)
    }

    override fun takeView(view: AccountEditionContract.View) {
        this.mView = view
    }


    override fun saveNumberPhone(phoneBody: PhoneBody) {
        sharedPreferencesManager?.getUser()?.let {
            // The stored user's id is forced with !!, so this method needs a stored user with a
            // non-null id. The phone is sent under that id.
            mDisposable = repository.addNumberPhone(it.id!!, phoneBody).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            { it: UserResponse ->
                                sharedPreferencesManager?.writeUser(it.data!!)
                                // The user returned by the server has already replaced the stored
                                // copy, so the whole phone list is refreshed instead of one row
                                // being added.
                                this.mView?.refresNumberPhones()
                            },

                            { throwable: Throwable? ->
                                Log.e("E", throwable?.message.toString())
                                // Only this exact message string counts as a duplicate. Every
                                // other failure is logged and nothing else happens.
                                if (throwable?.message == "No value for code") {
                                    this.mView?.showMessageForDuplicate()
                                }
                            }
                    )
        }
    }

    override fun saveNumberPlate(plateBody: PlateBody) {
        sharedPreferencesManager?.getUser()?.let {
            mDisposable = repository.addNumberPlate(it.id!!, plateBody).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            { it: UserResponse ->
                                sharedPreferencesManager?.writeUser(it.data!!)
                                // The plate path has no duplicate check, so any failure is only
                                // logged.
                                this.mView?.refresNumberPlates()
                            },

                            { throwable: Throwable? ->
                                Log.e("E", throwable?.message.toString())
                            }
                    )
        }
    }

    override fun deleteNUmberPhone(phoneBody: PhoneBody, phone: UserResponse.Phone) {

        sharedPreferencesManager?.getUser()?.let {
            // Unlike the add methods, nothing happens when the stored id is null, and no request
            // is sent.
            it.id?.let { id ->
                mDisposable = repository.deletePhone(id, phoneBody).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                { it: UserResponse ->
                                    sharedPreferencesManager?.writeUser(it.data!!)
                                    // Only the deleted entry is removed from the view, and it is
                                    // passed in as a ViewType. The phone argument is used for the
                                    // view only, and phoneBody is what goes to the server.
                                    this.mView?.removeViewType(phone)
                                },

                                { throwable: Throwable? ->
                                    Log.e("E", throwable?.message.toString())
                                }
                        )
            }
        }
    }

    override fun deleteNumberPlate(plateBody: PlateBody, plate: UserResponse.Plate) {

        sharedPreferencesManager?.getUser()?.let {
            it.id?.let { id ->
                mDisposable = repository.deletePlate(id, plateBody).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                { it: UserResponse ->
                                    sharedPreferencesManager?.writeUser(it.data!!)
                                    // Same as for phones: the server gets plateBody, and the view
                                    // drops the given plate.
                                    this.mView?.removeViewType(plate)
                                },

                                { throwable: Throwable? ->
                                    Log.e("E", throwable?.message.toString())
                                }
                        )
            }
        }
    }

    override fun getUser() {
        sharedPreferencesManager?.getUser()?.let {
            // The id is only checked for presence and never passed in, because getUserByToken
            // fetches the user without it.
            it.id?.let { id ->
                mDisposable = repository.getUserByToken().subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                { it: UserResponse ->
                                    it?.let {
                                        // When the reply has no data, the stored user stays
                                        // unchanged and setValues is not called.
                                        it.data?.let {
                                            sharedPreferencesManager?.writeUser(it)
                                            this.mView?.setValues()
                                        }
                                    }
                                },

                                { throwable: Throwable? ->
                                    Log.e("E", throwable?.message.toString())
                                }
                        )
            }
        }
    }

    /**
     * Does nothing, so any error response handed in here is ignored.
     */
    override fun manageErrorCode(errorResponse: ErrorResponse) {

    }

    /**
     * Reached through the interceptor's callback list. Nothing is shown when detail is null or no
     * view is attached.
     */
    override fun getMessage(error: GateErrorBadDistance.ErrorBadDistance) {
        error.detail?.let {
            mView?.showDialogMessage(it)
        }
    }

    override fun dropView() {
        // The latest request is disposed; results of earlier ones skip the view, because every
        // view call goes through mView?.
        this.mView = null
        // Disposing stops this subscription's callbacks. Setting the field to null afterwards
        // keeps a later dropView from disposing it a second time.
        this.mDisposable?.dispose()
        this.mDisposable = null
    }


}
