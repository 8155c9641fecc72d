/*
 * Pairs the preview screen's view and presenter through shared base contracts.
 */
package eu.dralarex.dralarex.ui.preview

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView

interface PreviewContract {
    interface View : BaseView<Presenter>
    interface Presenter : BasePresenter<View>
}
