package com.gallerix.customer.ui

import android.app.AlertDialog
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

abstract class BaseMainNavigationFragment<VB : ViewBinding> :
    BaseFragmentView<VB>(), Toolbar.OnMenuItemClickListener {

    var toolbar: Toolbar? = null

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

    /**
     * Replaces the base dialog with the platform AlertDialog, which stays cancellable and hides an
     * empty title.
     */
    override fun alert(title: String, message: String) {
        AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK") { _, _ -> }
            .show()
    }
}
