/*
 * Each test builds a new in-memory AppDatabase and closes it afterwards, so no test sees another
 * test's rows. It then checks replacement and lookup through the schema settings, groups and
 * course DAOs.
 */
package com.rensabex.core

import androidx.room.Room
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.model.traininglevels.Groups
import com.rensabex.roomdb.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room database opens with its schema and stores and reads back through the DAOs. */
@RunWith(RobolectricTestRunner::class)
class DatabaseDaoTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls run directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun schemaSettingsAreReplacedByNameAndCleared() {
        val dao = db.schemaSettingsDao()
        dao.insertSchemaSettings(listOf(setting("LeaveEnabled", "false"), setting("LMS_TrainingRequirement_StatusDescription_Due", "Due soon")))
        // The second insert uses a name that is already stored, and the read below expects the
        // newer value, so rows are replaced by name rather than added twice.
        dao.insertSchemaSettings(listOf(setting("LeaveEnabled", "true")))
        assertEquals("true", dao.getSchemaSettings("LeaveEnabled"))
        // Only the training requirement setting is expected here; LeaveEnabled must not appear in
        // this list.
        assertEquals(listOf("Due soon"), dao.allSchemaSettingTrainingRequirement.map { it.value })
        dao.deleteSettings()
        assertNull(dao.getSchemaSettings("LeaveEnabled"))
    }

    @Test
    fun leaderboardGroupsAreReplacedAsAWhole() {
        val dao = db.groupsDao()
        dao.insertGroupsDao(listOf(group(1, "Team"), group(2, "Region")))
        dao.deleteGroups()
        dao.insertGroupsDao(listOf(group(2, "Company")))
        // Group 2 is inserted again after the delete with a new title. The check compares each
        // group's toString with "Company", so the old rows must be gone and the new title stored.
        assertEquals(listOf("Company"), dao.allGroups.map { it.toString() })
    }

    @Test
    fun courseNodesKeepTheirParentsAndFavourites() {
        val dao = db.allCoursesDao()
        dao.insertSystemNodes(listOf(
            NodeDetail(type = "NODE_PATHWAY", id = 7, parentNodeIds = listOf(1, 2), title = "Safety", showAsShortcut = true),
            NodeDetail(type = "NODE_CATEGORY", id = 8, title = "Induction", showAsShortcut = true),
            NodeDetail(type = "NODE_STEP", id = 9, title = "Quiz")))
        // Node 9 is a NODE_STEP, so only 7 and 8 are expected. The ids are sorted because the
        // query's row order is not asserted.
        assertEquals(listOf(7, 8), dao.getAllCoursesNodeDetail(listOf(7, 8, 9)).map { it.id }.sortedBy { it })
        assertEquals(listOf(1, 2), dao.getNodeDetail(7)!!.parentNodeIds)

        dao.insertUserNodes(listOf(EmployeeNodeStatus(nodeId = 7, isFavourite = false, progress = "40")))
        dao.setFavourite(7, false, true)
        // After setFavourite, node 7 is the only one expected from getAllFavEmployeeNode(false).
        assertEquals(listOf(7), dao.getAllFavEmployeeNode(false).map { it.nodeId })

        dao.deleteNodeDetail(listOf(7))
        assertEquals(listOf(7), dao.allNodeDetail.map { it.id })
    }

    @Test
    fun completedStepsWaitForTheNextSync() {
        val dao = db.allCoursesDao()
        dao.insertEmployeeProgress(EmployeeProgress(stepId = 31, isCompleted = false, nodeId = 7))
        dao.insertEmployeeProgress(EmployeeProgress(stepId = 32, isCompleted = false, nodeId = 7))
        dao.setEmployeeProgressCompleted(31, true, false)
        // Only step 31 was updated, so it is the only row expected back. The counts below then
        // give 1 completed step out of 2 for node 7.
        assertEquals(listOf(31), dao.getEmployeeProgressCompleted(false).map { it.stepId })
        assertEquals(1, dao.getStepsCountCompaleted(7, true))
        assertEquals(2, dao.getStepsCount(7))
    }

    private fun setting(name: String, value: String) = SchemaSettings().apply { this.name = name; this.value = value }

    private fun group(id: Int, title: String) = Groups().apply { this.id = id; this.title = title }
}
