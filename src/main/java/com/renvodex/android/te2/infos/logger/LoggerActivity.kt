/*
 * Hosts a LoggerFragment built from a LoggerInteractor passed in the launching intent, and gives
 * the same interactor to a LoggerViewModel. On creation it first clears any fragments and
 * back-stack entries left from an earlier instance, then puts the new fragment in the container.
 * Toolbar actions go back, clear events through the view model, or share them. Sharing checks
 * storage permissions, observes the fragment's unfiltered or filtered LiveData, and for each
 * non-null emission serializes the list to JSON, writes it to a cache file on the IO dispatcher
 * and opens a chooser through FileProvider. Coroutines launched here run on the main dispatcher
 * combined with the job field.
 */
package com.renvodex.android.te2.infos.logger

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvodex.android.te2.infos.R
import com.renvodex.te2.core.entity.LoggerEventsEntity
import java.io.File
import java.io.FileWriter
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.appcompat.app.AppCompatActivity

/**
 * Creates Logger Activity
 */
class LoggerActivity : AppCompatActivity(), CoroutineScope {
    private lateinit var loggerFragment: LoggerFragment
    private lateinit var loggerViewModel: LoggerViewModel

    private var mToolbar: Toolbar? = null
    var filter: String? = null

    private var loggerEventsList: List<LoggerEventsEntity>? = null
    private var mObserverLoggerEvents: LiveData<List<LoggerEventsEntity>>? = null

    /**
     * Coroutines launched from exportLogger are children of this job, through coroutineContext.
     */
    val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means the superclass restores no saved
        // fragment state.
        super.onCreate(null)

        // Filter starts as the all-events label, so sharing uses the unfiltered source unless
        // filter is changed.
        filter = getString(R.string.FILTER_ALL)

        // Runs before the new fragment is placed, so leftover fragments are already removed when
        // replace runs.
        cleanup()

        setContentView(R.layout.activity_logger)

        val loggerInteractor: LoggerInteractor? = intent.getParcelableExtra("LOGGER_INTERACTOR")

        // The cast throws when the extra is missing, so callers must start the activity through
        // newIntent.
        setupInfoModules(loggerInteractor as LoggerInteractor)
        // Needs loggerFragment, which setupInfoModules assigns just above; reading the lateinit
        // field earlier would throw.
        showHiddenInfo()

        loggerViewModel = ViewModelProviders.of(this).get(LoggerViewModel::class.java)
        loggerViewModel.setInteractor(loggerInteractor)

        // Both observers only log, but observing keeps the LiveData active while the activity is
        // started.
        loggerViewModel.currentLocation.observe(this, { location -> Log.d(TAG, "onChanged: ") })
        loggerViewModel.currentLocationPermissions.observe(this, { permissions -> Log.d(TAG, "getCurrentLocationPermissions changed: ") })

        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)

        // The non-null assertion relies on setSupportActionBar having just installed the toolbar.
        val ab = supportActionBar!!
        ab.setDisplayShowTitleEnabled(false)

        // Must come after findViewById, because showBackButton dereferences mToolbar with a
        // non-null assertion.
        showBackButton()
    }

    private fun cleanup() {
        val manager = supportFragmentManager

        if (manager.backStackEntryCount > 0) {
            // With a null name and the inclusive flag, this pops every entry on the back stack.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        val fragments = manager.fragments
        if (fragments != null) {
            for (f in fragments) {
                if (f != null)
                    // Each fragment is removed in its own committed transaction.
                    manager.beginTransaction().remove(f).commit()
            }
        }

    }

    private fun setupInfoModules(loggerInteractor: LoggerInteractor) {

        loggerFragment = LoggerFragment.newInstance(loggerInteractor)
    }

    private fun showHiddenInfo() {
        val manager = supportFragmentManager
        val backCount = manager.backStackEntryCount
        if (backCount > 0) {
            for (i in 0 until backCount) {
                manager.popBackStack()
            }
        }
        // The isAdded check keeps the same fragment instance from being added twice.
        if (!loggerFragment.isAdded) {
            manager.beginTransaction().replace(R.id.container, loggerFragment)
                    .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The action menu is inflated only while the container holds a LoggerFragment; returning
        // true still shows the menu.
        if (supportFragmentManager.findFragmentById(R.id.container) is LoggerFragment) {
            menuInflater.inflate(R.menu.action_menu, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.share -> {
                shareLoggerEvents()
            }
            R.id.action_delete -> {
                loggerViewModel.clearLogEvents()
            }
        }

        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    private fun shareLoggerEvents() {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        // Permission is requested only when both permissions are denied; if either is granted,
        // export goes ahead.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions,
                    REQUEST)
        } else {
            // For example, a null filter or the all-events label picks the unfiltered events, and
            // any other value picks the filtered ones.
            mObserverLoggerEvents = if ((filter == null) || (filter == getString(R.string.FILTER_ALL))) {
                loggerFragment.getmUnfilteredObservableEvents()
            } else {
                loggerFragment.filteredObservableEvents
            }

            // The observer is tied to the activity lifecycle, and every later non-null emission
            // runs another export and chooser.
            mObserverLoggerEvents!!.observe(this, Observer { loggerEvents ->
                if (loggerEvents != null) {
                    loggerEventsList = loggerEvents
                    exportLogger(loggerEventsList)
                }
            })
        }
    }

    private fun showBackButton() {
        val back = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_24)
        // SRC_ATOP paints the arrow white while keeping its own transparency.
        back?.setColorFilter(ContextCompat.getColor(this, com.renvodex.android.te2.infos.R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        mToolbar!!.navigationIcon = back
    }

    private fun exportLogger(loggerEvents: List<LoggerEventsEntity>?) {
        launch {
            if (loggerEvents == null) return@launch
            // JSON is built on the main dispatcher; only the file write moves to IO.
            val export = LoggerExportHelper.generateLoggerJSONExport(loggerEvents)
            val file = writeToFile(export)
            if (file != null) {
                val share = Intent(Intent.ACTION_SEND)
                if (file.exists()) {
                    share.type = "text/html"
                    // The authority is packageName + ".provider", so the manifest's FileProvider
                    // must declare the same authority and a path covering the app's cache folder.
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@LoggerActivity, packageName + ".provider", file))
                    share.putExtra(Intent.EXTRA_TEXT, "Android log file")
                    startActivity(Intent.createChooser(share, file.name))
                }
                // Deletion is only registered for when the virtual machine exits, not done right
                // away.
                file.deleteOnExit()
            }
        }
    }

    /**
     * Overwrites LOGGER_TXT in the app's cache folder. It returns the file, or null when any
     * IOException occurs.
     */
    suspend fun writeToFile(content: String): File? {
            return withContext(Dispatchers.IO) {
                try {
                    val root = cacheDir
                    // The path is the canonical cache directory, the separator and logger.txt, for
                    // example a cache folder path ending in /logger.txt.
                    val gpxfile = File("${root.canonicalPath}${File.separator}$LOGGER_TXT")
                    if (!gpxfile.exists()) {
                        gpxfile.createNewFile()
                    }
                    // FileWriter truncates any earlier content, so each export overwrites the
                    // previous one.
                    val writer = FileWriter(gpxfile)
                    writer.write(content)
                    writer.flush()
                    writer.close()
                    gpxfile
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first result, for the write permission, is checked; shareLoggerEvents then
        // checks both permissions again.
        if ((requestCode == REQUEST) && grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            shareLoggerEvents()
        }
    }

    companion object {

        /**
         * This key must match the literal read in onCreate.
         */
        private const val LOGGER_INTERACTOR = "LOGGER_INTERACTOR"
        private const val TAG = "TAG"

        const val LOGGER_TXT = "logger.txt"
        /**
         * The request code that onRequestPermissionsResult matches before retrying the share.
         */
        private const val REQUEST = 10

        fun newIntent(activity: Activity, interactor: LoggerInteractor) : Intent {
            val intent = Intent(activity, LoggerActivity::class.java)
            intent.putExtra(LOGGER_INTERACTOR, interactor)
            return intent
        }
    }
}
