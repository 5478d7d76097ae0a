/*
 * Base activity that routes AppCompat delegation through a ViewPump delegate, which wraps each
 * context with ContextWrappers, and exposes the app's database helper.
 */
package com.ralderel

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import com.ralderel.database.DatabaseHelper
import util.ContextWrappers

abstract class BaseActivity : me.yokeyword.fragmentation.SupportActivity() {
    /**
     * Lazy, so the wrapper is built once on the first getDelegate call and reused afterwards.
     */
    private val lazyDelegate = lazy {
        ViewPumpAppCompatDelegate(
            super.getDelegate(),
            this,
            { context -> ContextWrappers.wrap(context) }
        )
    }
    override fun getDelegate(): AppCompatDelegate = this.lazyDelegate.value

    var databaseHelper: DatabaseHelper = App.getDatabaseHelper()
}
