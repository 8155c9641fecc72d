package eu.dralarex.dralarex.base

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.beparklibrary.models.Response.ErrorResponse

/**
 * Contract for presenters bound to a view of type T; takeView and dropView bracket the binding.
 */
interface BasePresenter<T> {

    /**
     * Binds presenter with a view
     */
    fun takeView(view: T)

    /**
     * Drops the reference to the view
     */
    fun dropView()

    /**
     * Receives the server error response for the presenter to act on.
     */
    fun manageErrorCode(errorResponse: ErrorResponse)

    /**
     * Set the DralarexApplication
     */
    fun setDralarexApplication(dralarexApplication: DralarexApplication)


}
