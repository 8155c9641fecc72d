/*
 * Thin wrappers over a FragmentManager that look up a fragment by container id or tag, or add or
 * replace one in a container in a single committed transaction.
 */
package eu.dralarex.dralarex.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object TransactionUtils
{

        fun getFragmentByID(supportManger: FragmentManager, containerView: Int): Fragment? {
          return  supportManger.findFragmentById(containerView)
        }

        // The lookup uses the tag alone; the default empty tag matches only a fragment added with
        // that same tag.
        fun getFragmentByTag(supportManger: FragmentManager, containerView: Int, tag: String = ""): Fragment? {
            return  supportManger.findFragmentByTag(tag)
        }

        fun addFragmentWithoutBackStack(supportManger: FragmentManager, fragment: Fragment, containerView: Int, tag: String){
            // commit() is scheduled rather than run at once, so an immediate lookup may return
            // null, and it throws if the activity has already saved its state.
            supportManger.beginTransaction()
                .add(containerView, fragment, tag)
                .commit()
        }

        fun addFragmentWithBackStack(supportManger: FragmentManager, fragment: Fragment, containerView: Int, tag: String) {
            supportManger.beginTransaction()
                .add(containerView, fragment, tag)
                .addToBackStack(null)
                .commit()
        }

        // replace removes every fragment in the container before adding, and the null-named back
        // stack entry lets Back undo both steps.
        fun replaceFragmentWitBackStack(supportManger: FragmentManager, fragment: Fragment, containerView: Int, tag: String) {
            supportManger.beginTransaction()
                .replace(containerView, fragment, tag)
                .addToBackStack(null)
                .commit()
        }

    }
