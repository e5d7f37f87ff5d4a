/*
 * Checks, under Robolectric with a plain Application, that a generated view binding inflates the
 * add-new-task layout with the ids of R. The button's id must equal R.id.btnAccept, and resource
 * names must resolve back to the app package's id and layout entries.
 */
package com.gallerix.customer

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.gallerix.customer.databinding.ActivityAddNewTaskBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource step: aapt links the app's res so that the ids of the hand-kept R.java hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    @Test
    fun aBindingInflatesItsLayoutWithTheIdsOfRJava() {
        // Inflation goes through a context themed with AppTheme, so the layout's theme attributes
        // resolve as they would in an app activity rather than against the bare application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ActivityAddNewTaskBinding.inflate(LayoutInflater.from(context))

        assertEquals(R.id.btnAccept, binding.btnAccept.id)
        assertEquals("com.gallerix.customer:id/rvNewTasks", context.resources.getResourceName(binding.rvNewTasks.id))
        assertEquals("com.gallerix.customer:layout/activity_add_new_task",
            context.resources.getResourceName(R.layout.activity_add_new_task))
    }
}
