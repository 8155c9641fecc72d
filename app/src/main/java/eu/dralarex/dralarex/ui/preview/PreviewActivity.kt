/*
 * Shows the pictures held by the shared CommonPresenter in a two-column grid. Tapping a picture
 * removes it from that list, reloads the grid and reports the new count to the problem presenter.
 * onCreate injects the presenters before any step reads them, and sets the layout before views are
 * looked up. The back button in the toolbar closes the screen.
 */
package eu.dralarex.dralarex.ui.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.ui.adapters.DralarexAdapter
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemContract
import eu.dralarex.dralarex.utils.SnackBarUtils
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.dralarex.utils.s_recyclerView
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import eu.dralarex.beparklibrary.models.project.Picture
import eu.dralarex.beparklibrary.models.project.ViewType

import javax.inject.Inject

class PreviewActivity : BaseActivity(), PreviewContract.View {


    @Inject
    lateinit var presenter : PreviewContract.Presenter

    @Inject
    lateinit var problemContractPresenter: ProblemContract.Presenter

    @Inject
    lateinit var commonPresenter: CommonPresenter

    private lateinit var recyclerView: RecyclerView

    private var adapter : DralarexAdapter? = null

    /**
     * Builds a plain intent with no extras, which matches the empty getArguments.
     */
    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, PreviewActivity::class.java)
        }
    }

    override fun changeStatusBarColor() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_preview
    }

    /**
     * Injection must come before setViewContext and initializeRecyclerView, because both read
     * lateinit presenters that would otherwise throw. setContentView must come before
     * manageToolbar and the list setup, which look up views in that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransparentStatusBar()
        dralarexApplication.baseComponent.inject(this)
        setContentView(getLayoutResId())
        manageToolbar()
        setViewContext()
        initializeRecyclerView()
    }

    override fun getArguments(intent: Intent) {
    }

    override fun manageToolbar() {
        val backButton = s_imageView(R.id.simple_toolbar_back_button)
        backButton?.setOnClickListener {
            finish()
        }
    }

    override fun setViewContext() {
        presenter.setDralarexApplication(dralarexApplication)
        // Hands this activity to the presenter as its view.
        presenter.takeView(this)
    }

    override fun onLogout(message: String) {
    }

    override fun logoutUser() {
    }

    override fun getError(errorResponse: ErrorResponse) {
    }

    /**
     * If the RecyclerView id is not found, nothing is set up, and later taps have no adapter to
     * refresh.
     */
    private fun initializeRecyclerView() {
        s_recyclerView(R.id.preview_recycler_view_id)?.let {
            this.recyclerView = it
            this.adapter = DralarexAdapter(this)
            val gManager = GridLayoutManager(this, 2)
            this.recyclerView.adapter = this.adapter
            recyclerView.layoutManager = gManager
            adapter?.let { adapter ->
                adapter.setPreviewPictureClickEvent ( { picture -> clickEventOnPicture(picture) })
                commonPresenter?.let { presenter ->
                    adapter.addItems(presenter.pictures as ArrayList<ViewType>)
                }
            }
        }
    }

    /**
     * The count is read after the removal, so with 3 pictures and one tapped,
     * changeAttachmentsCount receives 2.
     */
    private fun clickEventOnPicture(picture: Picture) {
        commonPresenter?.let { presenter ->
            presenter.pictures.remove(picture)
            adapter?.let {
                // Refills the adapter from the shortened list so the tapped picture disappears
                // from the grid.
                it.addItems(presenter.pictures as ArrayList<ViewType>)
            }
            problemContractPresenter?.let {
                it.changeAttachmentsCount(presenter.pictures.size)
            }
        }
    }

    /**
     * Only a lost connection shows a message, for SnackBarUtils.TIME_5_SEC. A restored connection
     * shows nothing.
     */
    override fun handleNetworkState(enable: Boolean) {
        if (!enable) {
            s_recyclerView(R.id.preview_recycler_view_id)?.let { // RecyclerView
                Snackbar.make(it, getString(R.string.general_poor_connection), SnackBarUtils.TIME_5_SEC).show()
            }
        }
    }
}
