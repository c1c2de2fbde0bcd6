package com.rensabex.tasks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.fragments.task.TaskFragment
import com.rensabex.fragments.task.MyTask.AddNewTaskActivity
import com.rensabex.fragments.task.MyTask.EditTaskListViewActivity
import com.rensabex.fragments.task.MyTask.OpenTaskDeleteListener
import com.rensabex.fragments.task.MyTask.MyOtherForTaskListViewFragment
import com.rensabex.fragments.task.MyTask.MyTaskListViewFragment
import com.rensabex.model.Tasks.Request.TaskRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The task jobs from the launcher: log in, open the Tasks tile, and work the two tabs against the
 * replacement server (emma has "Update the stock list" assigned to her and gave "Book the safety
 * training" to Mark).
 */
class TasksTest : AppTestBase() {

    private fun openTasks(): Pair<Activity, TaskFragment> {
        val home = login()
        // The task list reads the user's details, which the home screen stores after login.
        waitFor(what = "the stored details") { SignifyApp.getInstance().appDatabase().myDetailsDao()?.getMyDetails() != null }
        openTile(home, "Tasks")
        var tasks: TaskFragment? = null
        waitFor(what = "the task tabs") {
            tasks = (home as AppCompatActivity).supportFragmentManager.fragments
                .filterIsInstance<TaskFragment>().firstOrNull { it.isResumed }
            tasks != null
        }
        return home to tasks!!
    }

    private fun wholeOnScreen(view: View): Boolean =
        android.graphics.Rect().let { view.getGlobalVisibleRect(it) && it.width() == view.width }

    private inline fun <reified T> TaskFragment.page(): T {
        var page: T? = null
        waitFor(what = "the ${T::class.simpleName} page") {
            page = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            page != null
        }
        return page!!
    }

    private fun names(list: RecyclerView): List<String> = allViews(list)
        .filter { it.id == R.id.tv_title_task_lv && it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun waitForRow(list: RecyclerView, name: String) =
        waitFor(what = "'$name' in the list") { names(list).contains(name) }

    @Test
    fun tabsShowMyTasksThenTasksForOthers() {
        val (home, tasks) = openTasks()
        val tabs = tasks.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(2, tabs.tabCount)
        val mine = tasks.page<MyTaskListViewFragment>()
        waitForRow(mine.binding.rvTasklv, "Update the stock list")
        // A full list shows no empty-list notice, and no text made from a view's id.
        assertFalse(mine.binding.tvNoLogbookData.isShown)
        assertEquals(emptyList<String>(), idTexts(tasks.requireView()))

        tap(tabs.getTabAt(1)!!.customView!!)
        val others = tasks.page<MyOtherForTaskListViewFragment>()
        drawn(home, "the second tab") { wholeOnScreen(others.requireView()) }
        waitForRow(others.binding.rvOthertasklv, "Book the safety training")
        assertFalse(names(others.binding.rvOthertasklv).contains("Update the stock list"))
        assertFalse(others.binding.tvNoLogbookDataOther.isShown)
        assertEquals(emptyList<String>(), idTexts(others.requireView()))
    }

    @Test
    fun myTasksCompleteBoxShowsOnlyFinishedTasks() {
        val (_, tasks) = openTasks()
        val mine = tasks.page<MyTaskListViewFragment>()
        waitForRow(mine.binding.rvTasklv, "Update the stock list")

        // No task of emma's is finished, so the completed view shows the empty panel with its notice.
        tap(mine.binding.cbCompleteTask)
        waitFor(what = "the completed list") { mine.binding.rlNoTask.visibility == View.VISIBLE }
        assertFalse(names(mine.binding.rvTaskCompletelv).contains("Update the stock list"))
        assertTrue(mine.binding.tvNoLogbookData.isShown)
        assertEquals("No tasks to show", mine.binding.tvNoLogbookData.text.toString())
    }

    @Test
    fun tasksForOthersAssigneeSearchPicksThePersonForANewTask() {
        val (home, tasks) = openTasks()
        tap(tasks.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.customView!!)
        val others = tasks.page<MyOtherForTaskListViewFragment>()
        drawn(home, "the second tab") { wholeOnScreen(others.requireView()) }
        waitForRow(others.binding.rvOthertasklv, "Book the safety training")

        tap(others.binding.fabAddTaskOther)
        waitFor(what = "the assignee dialog") { latestDialogButton(R.id.rv_select_person) != null }
        val people = latestDialogButton(R.id.rv_select_person) as RecyclerView
        fun shown() = allViews(people).filter { it.id == R.id.tv_assign_person_name }.map { (it as TextView).text.toString() }
        waitFor(what = "the people to pick from") { shown().isNotEmpty() }
        (latestDialogButton(R.id.et_search) as TextView).text = "mark"
        waitFor(what = "the search result") { shown() == listOf("Mark Peters") }
        assertEquals(emptyList<String>(), idTexts(people.rootView, "Close"))

        tap(allViews(people).first { it.id == R.id.rb_assign })
        val started = shadowOf(home).nextStartedActivity
        assertEquals(AddNewTaskActivity::class.java.name, started.component!!.className)
        assertEquals("Mark Peters", started.getStringExtra("name"))
    }

    /** My tasks' add button, then the add screen it opens, with all but the name and step filled in. */
    private fun openAddTask(): Pair<MyTaskListViewFragment, AddNewTaskActivity> {
        val (home, tasks) = openTasks()
        val mine = tasks.page<MyTaskListViewFragment>()
        waitForRow(mine.binding.rvTasklv, "Update the stock list")
        tap(mine.binding.fabAddTask)
        waitFor(what = "the add screen") { shadowOf(home).peekNextStartedActivity() != null }
        val add = followStartedActivity(home) as AddNewTaskActivity
        add.findViewById<TextView>(R.id.et_task_desc).text = "Both floors"
        add.findViewById<TextView>(R.id.et_task_hour_limit).text = "22"
        add.findViewById<TextView>(R.id.et_task_mints_limit).text = "00"
        add.findViewById<TextView>(R.id.et_task_hour_limit_end).text = "23"
        add.findViewById<TextView>(R.id.et_task_mints_limit_end).text = "00"
        // Due tomorrow, so the time window is in the future whatever the clock says.
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1) }
        add.findViewById<TextView>(R.id.et_task_due_date).text =
            java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(tomorrow.time)
        return mine to add
    }

    /** The repeat is left alone, so the task is saved as not repeating (the list starts with "No"). */
    @Test
    fun addTaskSendsItAndClosesTheScreen() {
        val (mine, add) = openAddTask()
        add.findViewById<TextView>(R.id.et_task_add).text = "Water the plants"
        add.findViewById<TextView>(R.id.et_add_step_task).text = "Fill the can"
        tap(add.findViewById(R.id.btDoneStep))
        // More options holds the repeat and the media buttons.
        tap(add.findViewById(R.id.tv_task_advac_tt_tt))
        waitFor(what = "the repeat choices") { add.findViewById<android.widget.Spinner>(R.id.et_task_repeat).adapter != null }
        assertEquals("No", add.findViewById<android.widget.Spinner>(R.id.et_task_repeat).selectedItem)
        assertEquals(emptyList<String>(), idTexts(add.window.decorView, "and", "Hours", "Cancel", "Submit"))
        // A photo from the gallery, through the camera button's picker sheet.
        tap(add.findViewById(R.id.iv_task_camera))
        var sheet: View? = null
        waitFor(what = "the photo picker") { sheet = add.supportFragmentManager.findFragmentByTag("ImagePickerDialog")?.view; sheet != null }
        assertEquals(emptyList<String>(), idTexts(sheet!!))
        tap(allViews(sheet!!.findViewById(R.id.tv_gallery)).first { it is TextView })
        val photo = File(add.filesDir, "plants.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        tap(add.findViewById(R.id.btnSubmit))
        waitFor(what = "the confirm dialog") { latestDialogButton(R.id.btnsubmit) != null }
        tap(latestDialogButton(R.id.btnsubmit)!!)
        waitFor(what = "the screen to close after saving") { add.isFinishing }

        val saved = runBlocking { mine.viewModel.taskListView(TaskRequest("", "", TaskRequest.SearchCriteria("", "Water", ""), false)) }
        val full = saved.map { runBlocking { mine.viewModel.edittaskListView(it.taskId!!) } }
        // Archive it again: the server lives for the whole run.
        saved.forEach { runBlocking { mine.viewModel.taskDelete(com.rensabex.fragments.task.DeleteTaskResponse(it.taskId, true)) } }
        assertEquals(listOf("Water the plants"), saved.map { it.taskName })
        assertEquals(listOf("Fill the can"), full.single().taskSteps.map { it.description })
        assertEquals(listOf("plants.jpg"), full.single().taskMediaItems.map { it.description })
        assertEquals(false, full.single().isRepeatable)
    }

    @Test
    fun addTaskWithoutANameSaysSoAndSendsNothing() {
        val (_, add) = openAddTask()
        tap(add.findViewById(R.id.btnSubmit))
        assertEquals("Please enter the task name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(latestDialogButton(R.id.btnsubmit) == null && !add.isFinishing)
    }

    /** Minutes stop at 59: typing 6 then 0 keeps 6, and the times are checked without a crash. */
    @Test
    fun addTaskMinutesStopAtFiftyNine() {
        val (_, add) = openAddTask()
        add.findViewById<TextView>(R.id.et_task_add).text = "Water the plants"
        val endMinutes = add.findViewById<android.widget.EditText>(R.id.et_task_mints_limit_end)
        endMinutes.setText("6")
        endMinutes.append("0")
        assertEquals("6", endMinutes.text.toString())
        tap(add.findViewById(R.id.btnSubmit))
        waitFor(what = "the confirm dialog") { latestDialogButton(R.id.btnsubmit) != null }
    }

    /** Emma's task, opened from its row in her tab, once its details are in. */
    private fun openEditTask(): Activity {
        val (home, tasks) = openTasks()
        val mine = tasks.page<MyTaskListViewFragment>()
        waitForRow(mine.binding.rvTasklv, "Update the stock list")
        tap(allViews(mine.binding.rvTasklv).first { it.id == R.id.tv_title_task_lv && (it as TextView).text == "Update the stock list" })
        val edit = followStartedActivity(home)!!
        waitFor(what = "the task's details") { texts(edit).contains("Count the shelf stock") }
        return edit
    }

    @Test
    fun editTaskAttachesAFileAndSaves() {
        val (home, tasks) = openTasks()
        val mine = tasks.page<MyTaskListViewFragment>()
        waitForRow(mine.binding.rvTasklv, "Update the stock list")
        // The task's row opens it.
        tap(allViews(mine.binding.rvTasklv).first { it.id == R.id.tv_title_task_lv && (it as TextView).text == "Update the stock list" })
        val edit = followStartedActivity(home)!!
        assertEquals(EditTaskListViewActivity::class.java, edit.javaClass)
        waitFor(what = "the task's details") { texts(edit).contains("Count the shelf stock") }
        assertEquals(emptyList<String>(), idTexts(edit.window.decorView, "Cancel", "Update"))

        val file = File(edit.filesDir, "note.pdf").apply { writeText("stock counts") }
        tap(edit.findViewById(R.id.iv_task_file))
        val pick = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        tap(edit.findViewById(R.id.btnUpdate))
        waitFor(what = "the confirm dialog") { latestDialogButton(R.id.btnsubmit) != null }
        tap(latestDialogButton(R.id.btnsubmit)!!)
        waitFor(what = "the screen to close after saving") { edit.isFinishing }

        val task = runBlocking {
            (edit as EditTaskListViewActivity).viewModel.edittaskListView(1)
        }
        assertEquals(1, task.taskMediaItems?.size)
    }

    /** A task the server holds without a comment or a media list opens whole, with an empty comment box. */
    @Test
    fun editTaskWithoutCommentOrMediaShowsAnEmptyCommentBox() =
        // A server of its own, seeded with emma's task stripped of both.
        onOwnServer({ it.getAsJsonArray("tasks")[0].asJsonObject.apply { remove("Comments"); add("TaskMediaItems", com.google.gson.JsonNull.INSTANCE) } }) {
            val edit = openEditTask()
            assertEquals("", edit.findViewById<TextView>(R.id.et_comment_detail).text.toString())
        }

    /** A task's file that is not on the device yet downloads while the screen stays responsive, then opens. */
    @Test
    fun editTaskOpensAnAttachedFileWhileTheScreenStaysResponsive() {
        // The file's server is slow: it answers once the tap has returned.
        val sent = CountDownLatch(1)
        val files = com.sun.net.httpserver.HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { x ->
                sent.await(3, TimeUnit.SECONDS)
                val bytes = "stock counts".toByteArray()
                x.sendResponseHeaders(200, bytes.size.toLong())
                x.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val url = "http://127.0.0.1:${files.address.port}/files/Download?id=counts.pdf&key=1"
        try {
            onOwnServer({ it.getAsJsonArray("tasks")[0].asJsonObject.add("TaskMediaItems", com.google.gson.JsonParser.parseString(
                "[{\"Id\": 1, \"SchemaId\": 1, \"Description\": \"counts.pdf\", \"ContentUrl\": \"$url\", \"IsVoiceNote\": false}]")) }) {
                val edit = openEditTask()
                waitFor(what = "the attached file") { texts(edit).contains("counts.pdf") }
                tap(label(edit.window.decorView, "counts.pdf"))
                val openedDuringTheTap = shadowOf(edit).peekNextStartedActivity()
                sent.countDown()
                assertNull(openedDuringTheTap)
                waitFor(what = "the file's viewer") { shadowOf(edit).peekNextStartedActivity() != null }
            }
        } finally {
            sent.countDown()
            files.stop(0)
        }
    }

    /** A picked file that can't be opened is not attached on the strength of the file picked before it. */
    @Test
    fun editTaskLeavesOutAPickedFileThatCannotBeOpened() {
        val edit = openEditTask()
        for (file in listOf(File(edit.filesDir, "note.pdf").apply { writeText("stock counts") }, File(edit.filesDir, "gone.pdf"))) {
            tap(edit.findViewById(R.id.iv_task_file))
            shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        waitFor(what = "the attached files") { allViews(edit.findViewById(R.id.rv_task_media)).any { it.id == R.id.tv_media_name && it.isShown } }
        assertEquals(1, allViews(edit.findViewById(R.id.rv_task_media)).count { it.id == R.id.tv_media_name && it.isShown })
    }

    /** A photo from the picker's Camera row is attached although the camera, given an output, returns no data URI. */
    @Test
    fun editTaskAttachesAPhotoFromTheCamera() {
        val edit = openEditTask()
        tap(edit.findViewById(R.id.iv_task_camera))
        var sheet: View? = null
        waitFor(what = "the photo picker") { sheet = (edit as AppCompatActivity).supportFragmentManager.findFragmentByTag("ImagePickerDialog")?.view; sheet != null }
        tap(allViews(sheet!!.findViewById(R.id.tv_camera)).first { it is TextView })
        // the camera writes the photo to the file behind the output it is given and returns no data URI
        val camera = shadowOf(edit).nextStartedActivityForResult.intent
        camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { File(edit.cacheDir, it.lastPathSegment!!).writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, Intent())
        waitFor(what = "the photo in the media list") {
            allViews(edit.findViewById(R.id.rv_task_media)).any { it.id == R.id.tv_media_name && it.isShown && (it as TextView).text.endsWith(".jpg") }
        }
    }

    @Test
    fun deleteArchivesTheTaskFromTheSwipeButton() {
        val (_, tasks) = openTasks()
        val mine = tasks.page<MyTaskListViewFragment>()
        waitForRow(mine.binding.rvTasklv, "Update the stock list")

        // The delete button under a swiped row asks first; Delete archives the task.
        try {
            OpenTaskDeleteListener(mine).onClick(0)
            waitFor(what = "the delete question") { latestDialogButton(R.id.tvDelete) != null }
            tap(latestDialogButton(R.id.tvDelete)!!)
            try {
                waitFor(what = "the list without the task") { !names(mine.binding.rvTasklv).contains("Update the stock list") }
            } catch (e: AssertionError) {
                val server = runBlocking { mine.viewModel.taskListView(TaskRequest("", "", TaskRequest.SearchCriteria("", "", ""), false)) }
                throw AssertionError("${e.message}; server=${server.map { it.taskName }} noTask=${mine.binding.rlNoTask.visibility} " +
                    "ns=${mine.binding.nsList.visibility} rows=${names(mine.binding.rvTasklv)} dialog=${latestDialogButton(R.id.tvDelete) != null}")
            }
            val left = runBlocking { mine.viewModel.taskListView(TaskRequest("", "", TaskRequest.SearchCriteria("", "", ""), false)) }
            assertTrue(left.none { it.taskName == "Update the stock list" })
        } finally {
            // The server lives for the whole run: bring the task back for the other tests.
            runBlocking { mine.viewModel.taskDelete(com.rensabex.fragments.task.DeleteTaskResponse(1, false)) }
        }
    }

    /** The view [id] in the dialog shown last (MaterialDialog and plain dialogs alike). */
    private fun latestDialogButton(id: Int): View? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)
}
