/*
 * Declares the Room queries for the learning portal's local store: course nodes and their steps,
 * step prerequisites, employee progress and node status, added resources, last-edited records, and
 * two task lists. Room implements each abstract method from the SQL in its annotation. The two
 * default methods wrap a single insert in a transaction. Every insert uses REPLACE, so a row that
 * clashes on a key overwrites the stored one instead of failing. The NOT IN deletes let a caller
 * prune rows whose ids are missing from a fresh id list.
 */
package com.rensabex.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.rensabex.model.Tasks.Response.AssignToResponse;
import com.rensabex.model.Tasks.Response.OtherTaskResponse;
import com.rensabex.model.Tasks.Response.TaskResponse;
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse;
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse;
import com.rensabex.model.learningportal.AllCoursesLastEdited;
import com.rensabex.model.learningportal.EmployeeNodeStatus;
import com.rensabex.model.learningportal.EmployeeProgress;
import com.rensabex.model.learningportal.NodeDetail;
import com.rensabex.model.learningportal.StepDetail;
import com.rensabex.model.learningportal.StepPrerequisite;
import com.rensabex.model.pathwaystep.StepStatusType;
import com.rensabex.model.pathwaystep.UserContent;

import java.util.List;

@Dao
public interface AllCoursesDao {

    /**
     * On a primary-key or unique-key clash, the old row is deleted and this one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAddResNodes(AddResourcesClassIdResponse nodeDetails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAssigntoListView(AssignToResponse nodeDetails);


    /**
     * The whole list goes in with one call, and each clashing row is replaced, so inserting the
     * same response twice leaves one copy per key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSyncResNodes(List<SyncAddResResponse> nodeDetails);

    /**
     * The drop methods delete rows, not tables, so the schema stays and later inserts need no
     * setup.
     */
    @Query("DELETE  FROM  AddResourcesClassIdResponse")
    void dropAddResourcesClassIdResponse();

    @Query("DELETE  FROM  EmployeeNodeStatus")
    void dropEmployeeNodeStatus();

    @Query("DELETE  FROM  StepDetail")
    void dropStepDetail();

    @Query("DELETE  FROM  UserContent")
    void dropUserContent();

    @Query("DELETE  FROM  EmployeeProgress")
    void dropEmployeeProgress();

    @Query("DELETE  FROM  StepLastEdited")
    void dropStepLastEdited();


    /**
     * A nodeId with no stored steps deletes nothing.
     */
    @Query("DELETE FROM StepDetail where nodeId=:nodeId")
    void deleteStepDetail(int nodeId);

    @Query("DELETE FROM EmployeeProgress where nodeId=:nodeId")
    void deleteEmployeeProgress(int nodeId);

    @Query("DELETE FROM StepPrerequisite where nodeId=:nodeId")
    void deleteStepPrerequisite(int nodeId);



    /**
     * Keeps only the listed steps of one node. For nodeId 5 and stepIds [1,2], row (5,3) is
     * deleted, while (5,1), (5,2) and every row of other nodes stay. An empty list becomes NOT IN
     * (), which SQLite treats as true, so every step of that node is deleted.
     */
    @Query("DELETE FROM StepDetail where nodeId=:nodeId and stepId NOT IN (:stepIds)")
    void deleteStepDetailPerStepId(int nodeId, List<Integer> stepIds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void  insertStepDetail(StepDetail stepDetail);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void  insertStepPrerequisite(StepPrerequisite stepPrerequisite);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void  insertStepPrerequisites(List<StepPrerequisite> stepPrerequisites);

    /**
     * While the LiveData has an active observer, Room re-runs this query off the main thread and
     * posts a new list whenever StepDetail changes.
     */
    @Query("SELECT * FROM StepDetail where nodeId=:nodeId")
    LiveData<List<StepDetail>> getLiveStepDetail(int nodeId);

    /**
     * Returns null when no step has this id; when several rows match, Room maps only the first.
     */
    @Query("SELECT * from StepDetail where stepId=:stepId")
    StepDetail  getStepDetail(int stepId);

    /**
     * The node's first class-link step, or null if it has none.
     */
    @Query("SELECT * FROM StepDetail WHERE type = 'LINKITEM_CLASS' and NodeId =:NodeId")
    StepDetail  getClassStepDetail(int NodeId);

    @Query("SELECT * from StepDetail where stepId=:stepId")
    StepDetail getchildStepDetail(int stepId);

    /**
     * A node can have many steps, but only the first returned row is mapped here.
     */
    @Query("SELECT * from StepDetail where nodeId=:nodeId")
    StepDetail getaddresStepDetails(int nodeId);

    @Query("SELECT * FROM AssignToResponse")
    List<AssignToResponse>getassignresponse();




    @Query("SELECT * from StepDetail where nodeId=:nodeId")
    List<StepDetail>  getStepDetails(int nodeId);

    /**
     * displayOrder is read back as text; null when that node has no such step.
     */
    @Query("SELECT displayOrder from StepDetail where nodeId=:nodeId and stepId=:stepId")
    String getStepOrderNumber(int nodeId, int stepId);

    @Query("SELECT * from StepPrerequisite where stepId=:stepId")
    List<StepPrerequisite>  getStepPrerequisite(int stepId);

    /**
     * Returns null when no status definition uses this id.
     */
    @Query("SELECT * from StepStatusType where stepTypeStatus=:stepTypeStatus ")
    StepStatusType  getStepStatusTypemutli(int stepTypeStatus);

    /**
     * The status id whose image type is "Failed"; 0 when no such status is stored.
     */
    @Query("SELECT stepTypeStatus FROM StepStatusType WHERE imageType = 'Failed' LIMIT 1")
    int getFailedStatusId();

    /**
     * The status id of the employee's progress on a step; 0 when there is none.
     */
    @Query("SELECT stepTypeStatus FROM EmployeeProgress WHERE stepId = :stepId")
    int getStepTypeStatus(int stepId);
    /**
     * Collects the stepId of every prerequisite row whose childStepId matches; the list is empty
     * when none do.
     */
    @Query("SELECT stepId FROM StepPrerequisite where childStepId=:childStepId") List<Integer>  getStepPrerequisiteCompaleted(int childStepId);

    /**
     * Same lookup reduced to one value: the first row's stepId, or 0 when no row matches, since an
     * int cannot be null.
     */
    @Query("SELECT stepId FROM StepPrerequisite where childStepId=:childStepId")
    int getStepPrerequisiteCompaleteds(int childStepId);

    /**
     * Wraps insertUserContent in a Room transaction; the write is a replace, so a stored row with
     * the same key is overwritten.
     */
    @Transaction
    default void upsert(final UserContent data) {
        insertUserContent(data);
    }
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserContent(UserContent data);
    @Query("SELECT * from UserContent where stepId=:stepId")
    UserContent  getUserContent(int stepId);

    /**
     * Same transaction wrapper as upsert, applied to a progress row.
     */
    @Transaction
    default void upsertEmployeeProgress(final EmployeeProgress data) {
        insertEmployeeProgress(data);
    }
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEmployeeProgress(EmployeeProgress data);
    @Query("SELECT * from EmployeeProgress where stepId=:stepId")
    EmployeeProgress  getEmployeeProgressSingle(int stepId);
    /**
     * Matches on both stepId and nodeId; null when that pair is absent.
     */
    @Query("SELECT * from EmployeeProgress where stepId=:stepId and nodeId=:nodeid")
    EmployeeProgress  getEmployeeProgressmutli(int stepId,int nodeid);

    /**
     * Counts progress rows recorded for the node, e.g. 4, to set against getStepsCountCompaleted's
     * 3. COUNT(stepId) skips rows whose stepId is null.
     */
    @Query("SELECT COUNT(stepId) FROM EmployeeProgress where nodeId=:nodeId")
    int getStepsCount(int nodeId);

    /**
     * Booleans bind as 1 or 0, so passing true counts the rows stored with IsCompleted 1.
     */
    @Query("SELECT COUNT(stepId) FROM EmployeeProgress where IsCompleted=:IsCompleted and nodeId=:nodeId")
    int getStepsCountCompaleted(int nodeId,boolean IsCompleted);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void  insertSystemNodes(List<NodeDetail> nodeDetails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void  insertSingleSystemNodes(NodeDetail nodeDetail);

    /**
     * Deletes every node whose id is not listed: ids [1,2] keep nodes 1 and 2 and drop node 3. An
     * empty list deletes every node.
     */
    @Query("Delete from NodeDetail where id NOT IN (:integers)")
    void  deleteNodeDetail(List<Integer> integers);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void  insertUserNodes(List<EmployeeNodeStatus> userNodes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void  insertSingleUserNodes(EmployeeNodeStatus userNodes);

    @Query("SELECT * FROM NodeDetail")
    List<NodeDetail> getAllNodeDetail();


    /**
     * showAsShortcut=1 matches a boolean stored as 1.
     */
    @Query("SELECT * FROM NodeDetail WHERE (type = 'NODE_CATEGORY' or  type = 'NODE_PATHWAY') and showAsShortcut=1 ")
    List<NodeDetail>  getAllCoursesNodeDetail();

    @Query("SELECT * FROM NodeDetail WHERE type = 'NODE_PATHWAY' and showAsShortcut=1 ")
    List<NodeDetail>  getAllCoursesPathwayNodeDetail();
    @Query("SELECT * FROM NodeDetail WHERE type = 'NODE_CATEGORY' and showAsShortcut=1 ")
    List<NodeDetail>  getAllCoursesCategoryNodeDetail();
    /**
     * Passing false returns the pathway nodes whose download flag is 0.
     */
    @Query("SELECT * FROM NodeDetail WHERE type = 'NODE_PATHWAY'and isDownloaded=:isDownloaded")
    List<NodeDetail>  getDownloadedCoursesPathwayNodeDetail(boolean isDownloaded);
    @Query("SELECT * FROM NodeDetail WHERE type = 'NODE_PATHWAY'")
    List<NodeDetail>  getAllCoursesPathwayNodeDetailWithOutShortCut();
    /**
     * Compares newtag with the text 'true', so only rows holding that exact string match.
     */
    @Query("SELECT * FROM NodeDetail WHERE newtag= 'true'")
    List<NodeDetail>  getAllCoursesPathwayNodeDetailWithOutShortCutOnlyNewtagline();
    /**
     * No filter: returns every node, like getAllNodeDetail.
     */
    @Query("SELECT * FROM NodeDetail")
    List<NodeDetail>  getAllCoursesPathwayNodeDetailWithOutShortCutOnlytagline();

    @Query("SELECT * FROM NodeDetail WHERE showAsShortcut=0 ")
    List<NodeDetail>  getAllNonShortCutNodeDetail();

    @Query("SELECT * FROM EmployeeNodeStatus WHERE nodeId =:nodeId")
    EmployeeNodeStatus  getEmployeeNodeStatus(int nodeId);

    /**
     * Exact match on 100, so a node at 99.99 is left out.
     */
    @Query("SELECT * FROM EmployeeNodeStatus WHERE progress= 100.00 ")
    List<EmployeeNodeStatus>  getprogressStatus();

    /**
     * Ids with no stored node, or whose node is of another type, are skipped without error.
     */
    @Query("SELECT * FROM NodeDetail WHERE id IN (:nodeIds) AND (type = 'NODE_CATEGORY' or  type = 'NODE_PATHWAY')")
    List<NodeDetail>  getNextNodeDetail(Integer[] nodeIds);
    @Query("SELECT * FROM NodeDetail WHERE id =:nodeId")
    NodeDetail  getNodeDetail(int nodeId);

    /**
     * A list holding the matching rows; it is empty when the id is absent.
     */
    @Query("SELECT * FROM NodeDetail WHERE id =:nodeId")
    List<NodeDetail>  getnodeClass(int nodeId);

    /**
     * Null when the node is absent or is not a pathway.
     */
    @Query("SELECT * FROM NodeDetail WHERE id =:nodeId and type = 'NODE_PATHWAY'")
    NodeDetail  getNextcourseNodeDetail(int nodeId);

    @Query("SELECT * FROM NodeDetail WHERE parentNodeIds =:nodeId")
    List<NodeDetail>  getNextcourseparentidNodeDetail(List<Integer> nodeId);

    /**
     * Null when the node is absent or is neither a category nor a pathway.
     */
    @Query("SELECT * FROM NodeDetail WHERE id=:nodeIds AND (type = 'NODE_CATEGORY' or  type = 'NODE_PATHWAY')")
    NodeDetail  getNodeSubDetail(Integer nodeIds);
    @Query("SELECT * FROM NodeDetail WHERE id IN (:nodeIds) AND (type = 'NODE_CATEGORY' or  type = 'NODE_PATHWAY')")
    List<NodeDetail>  getAllCoursesNodeDetail(List<Integer> nodeIds);

    /**
     * Records the step last attempted in a node: its id and its title, in the order all callers pass them.
     */
    @Query("UPDATE NodeDetail SET lastStepAttempted=:lastStepAttempted,lastStepAttemptedId=:lastStepAttemptedId WHERE id =:nodeId")
    void updateLastStepAttempted(int nodeId,int lastStepAttemptedId ,String lastStepAttempted);

    /**
     * Changes every progress row for this stepId, whichever node it belongs to.
     */
    @Query("UPDATE EmployeeProgress SET isCompleted=:isCompleted,isSync=:isSync where stepId=:stepId")
    void setEmployeeProgressCompleted(int stepId,boolean isCompleted,boolean isSync);

    /**
     * Matches the prerequisite by its own id and also sets its nodeId.
     */
    @Query("UPDATE StepPrerequisite SET isCompleted=:isCompleted,nodeId=:nodeId WHERE id =:id")
    void  updateStepPrerequisites(int id,int nodeId,boolean isCompleted);

    /**
     * Sets the flag on every prerequisite row of that child step at once.
     */
    @Query("UPDATE StepPrerequisite SET isCompleted=:isCompleted WHERE childStepId =:childStepId")
    void  updateStepPrerequisitesToCompleted(int childStepId,boolean isCompleted);


    @Query("UPDATE EmployeeProgress SET statusDate=:statusDate WHERE stepId =:stepId")
    void  updateStatusDate(int stepId,String statusDate);

    @Query("SELECT * from EmployeeProgress where nodeId=:nodeId")
    List<EmployeeProgress>  getEmployeeProgress(int nodeId);

    /**
     * Passing false returns the rows whose isSync is stored as 0.
     */
    @Query("SELECT * From EmployeeProgress where isSync=:isSync")
    List<EmployeeProgress>  getEmployeeProgressCompleted(boolean isSync);

    @Query("SELECT * FROM AddResourcesClassIdResponse ")
    List<AddResourcesClassIdResponse>  getAllAddResourcesClassIdResponse();

    /**
     * Updates the row with the same primary key; nothing is added when no row matches.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateEmployeeProgress(EmployeeProgress  employeeProgresses);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void  insertLastEditedDate(List<AllCoursesLastEdited> lastEditedDates);


    /**
     * Each listed row is updated by primary key; REPLACE applies only when the new values clash
     * with another row's unique key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void  updateLastEditedDate(List<AllCoursesLastEdited> lastEditedDates);

    @Query("SELECT * FROM AllCoursesLastEdited Where NodeId= :nodeId")
    AllCoursesLastEdited  getAllCoursesLastEdited(int nodeId);

    /**
     * COUNT(NodeLastEditedDate) skips rows where that date is null, so the result can be lower
     * than the number of rows.
     */
    @Query("SELECT COUNT(NodeLastEditedDate) FROM AllCoursesLastEdited")
    int getNumberOfRows();

    /**
     * The flag comes first, then the resource id; every row with that resourceId is changed.
     */
    @Query("UPDATE AddResourcesClassIdResponse SET checked=:check WHERE resourceId=:resourceId")
    void updateAddresourcecheck( boolean check,int resourceId);

    @Query("UPDATE StepDetail SET addres=:address WHERE stepId = :stepId")
    void setaddreccSingle(int stepId,List<AddResourcesClassIdResponse> address);

    @Query("SELECT * FROM AddResourcesClassIdResponse ")
    List<AddResourcesClassIdResponse>  getAdditionallll();

    /**
     * Emits the first resource row again on each table change, and null while the table is empty.
     */
    @Query("SELECT * FROM AddResourcesClassIdResponse LIMIT 1")
    LiveData<AddResourcesClassIdResponse> getLiveAddres();

    /**
     * Single-row return on an unfiltered table: Room maps the first row returned, or gives null
     * when the table is empty.
     */
    @Query("SELECT * FROM AddResourcesClassIdResponse ")
    AddResourcesClassIdResponse  getAdditiondatas();

    @Query("SELECT * FROM AddResourcesClassIdResponse ")
    AddResourcesClassIdResponse  getAddition();

    @Query("SELECT * FROM AddResourcesClassIdResponse")
    List<AddResourcesClassIdResponse> getAdditionAll();

    /**
     * Matches the value 1, as updateAddresourcecheck binds a boolean stored as 1 or 0.
     */
    @Query("SELECT * FROM AddResourcesClassIdResponse WHERE checked=1")
    AddResourcesClassIdResponse  getAdditionCheckother();



    @Query("SELECT * FROM StepDetail WHERE stepId =:stepId")
    StepDetail  getStepDetailAddrec(int stepId);

    @Query("SELECT * FROM AddResourcesClassIdResponse WHERE stepId=:stepId")
    List<AddResourcesClassIdResponse>  AddResourcesClassIdResponseStpId(int stepId);

    /**
     * Sets resId on every row with this resourceId.
     */
    @Query("UPDATE AddResourcesClassIdResponse SET resId=:resId WHERE resourceId=:resourceId ")
    void  updateAddresourceId( int resId,int resourceId);

    @Query("SELECT * FROM SyncAddResResponse WHERE resourceId=:resourceId")
    SyncAddResResponse getsyncresendpathway(Integer resourceId);

    @Query("SELECT * FROM AddResourcesClassIdResponse WHERE stepId=:stepid")
    List<AddResourcesClassIdResponse>  getAdditionstepidother(Integer stepid);

    @Query("SELECT * FROM AddResourcesClassIdResponse WHERE resourceId=:resourceIds")
    AddResourcesClassIdResponse getAdditionDataother(Integer resourceIds);

    @Query("UPDATE StepDetail SET fileUrl=:fileUrl WHERE nodeId=:nodeId and stepId =:stepId")
    void updateDownloadFileUrl(String nodeId,String stepId,String fileUrl);

    /**
     * Stores the flag as 1 or 0, which is the value getDownloadedCoursesPathwayNodeDetail filters
     * on.
     */
    @Query("UPDATE NodeDetail SET isDownloaded=:isDownloaded WHERE id =:nodeId")
    void setDowloaded(int nodeId, boolean isDownloaded);

    /**
     * Arguments come as nodeId, isSync, isFav, which is not the order of the SET clause: Synced
     * takes isSync and isFavourite takes isFav.
     */
    @Query("UPDATE EmployeeNodeStatus SET isFavourite=:isFav,Synced=:isSync WHERE nodeId =:nodeId")
    void setFavourite(int nodeId, boolean isSync, boolean isFav);

    @Query("UPDATE EmployeeNodeStatus SET isRecent=:isRecent WHERE nodeId =:nodeId")
    void setRecent(int nodeId, boolean isRecent);

    @Query("SELECT count(*) FROM NodeDetail WHERE type = 'NODE_PATHWAY'")
    int getSize();

    @Query("SELECT * FROM EmployeeNodeStatus WHERE Synced=:isSync")
    List<EmployeeNodeStatus>  getAllFavEmployeeNode(boolean isSync);

    @Query("SELECT * FROM EmployeeNodeStatus WHERE nodeId=:nodeId and Synced=:isSync")
    EmployeeNodeStatus  getSingleFavEmployeeNode(int nodeId, boolean isSync);

    /**
     * Flips every status row currently at currentSync: setSync(false, true) marks all unsynced
     * rows as synced and leaves rows already true untouched.
     */
    @Query("UPDATE EmployeeNodeStatus SET Synced=:isSync WHERE Synced = :currentSync")
    void  setSync(boolean currentSync, boolean isSync);

    /**
     * Same flip, limited to one node.
     */
    @Query("UPDATE EmployeeNodeStatus SET Synced=:isSync WHERE Synced = :currentSync and nodeId=:nodeId")
    void  setSyncSingle(int nodeId, boolean currentSync, boolean isSync);

    /**
     * The rating is stored as text.
     */
    @Query("UPDATE AllCoursesLastEdited SET OverallRating=:OverallRating WHERE NodeId =:NodeId")
    void  updateRating(int NodeId, String OverallRating);

    @Query("SELECT * From TaskResponse")
    List<TaskResponse> getbothTask();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
     void insertTaskListView(List<TaskResponse>tasks);

    @Query("SELECT * FROM TaskResponse")
    List<TaskResponse>gettaskresponse();

    /**
     * Matches exact progress and colour. A null colour binds as NULL, and = NULL is never true, so
     * it returns nothing.
     */
    @Query("SELECT * From TaskResponse WHERE taskProgress =:progress  and categoryColor=:color")
    List<TaskResponse>getAllTask(int progress,String color);

    @Query("SELECT * From TaskResponse WHERE taskProgress =:progress")
    List<TaskResponse>getAllTasknoColor(int progress); @Query("SELECT * From TaskResponse WHERE taskProgress =100")
    List<TaskResponse>getAllTaskComplete();

    @Query("SELECT * From TaskResponse WHERE taskProgress =100 and categoryColor=:color")
    List<TaskResponse>getAllTaskCompletewithcolor(String color);

    @Query("SELECT * From TaskResponse WHERE taskProgress =100")
    LiveData<List<TaskResponse>>LiveAllTaskComplete();

    /**
     * Pending uses < 100 and complete uses = 100, so a task with null progress appears in neither
     * list.
     */
    @Query("SELECT * From TaskResponse WHERE taskProgress <100")
    List<TaskResponse>getlessThanTaskComplete();

    @Query("SELECT * From TaskResponse WHERE taskProgress <100")
    LiveData<List<TaskResponse>>livelessThanTaskComplete();

    /**
     * Returns null when no task is complete.
     */
    @Query("SELECT * From TaskResponse WHERE taskProgress =100 LIMIT 1")
    TaskResponse getOneTaskComplete();
    /**
     * Deletes nothing when no task has this id.
     */
    @Query("Delete from TaskResponse WHERE taskId = :taskId")
    void deleteTaskById(int taskId);

    @Query("SELECT * From OtherTaskResponse ")
    List<OtherTaskResponse>getBothOtherTaskComplete();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOtherTaskListView(List<OtherTaskResponse>otherTasks);


    @Query("SELECT * From OtherTaskResponse WHERE taskProgress =:progress  and categoryColor=:color")
    List<OtherTaskResponse>getAllOtherTask(int progress,String color);
    @Query("SELECT * From OtherTaskResponse WHERE taskProgress =100 and categoryColor=:color")
    List<OtherTaskResponse>getAllOtherTaskComplete(String color);

    @Query("SELECT * From OtherTaskResponse WHERE taskProgress =100")
    List<OtherTaskResponse>getAllOtherTaskCompletewithoutColor();

    @Query("SELECT * From OtherTaskResponse WHERE taskProgress =:progress")
    List<OtherTaskResponse>getAllOtherTasknoColorwithgivenprogress(int progress);

    @Query("SELECT * From OtherTaskResponse WHERE taskProgress =100")
    LiveData<List<OtherTaskResponse>>liveAllOtherTaskComplete();

    @Query("SELECT * From OtherTaskResponse WHERE taskProgress <100")
    List<OtherTaskResponse>getlessThanOtherTaskComplete();

    @Query("SELECT * From OtherTaskResponse WHERE taskProgress <100")
    LiveData<List<OtherTaskResponse>>livelessThanOtherTaskComplete();

    @Query("SELECT * From OtherTaskResponse WHERE taskProgress =100 LIMIT 1")
    OtherTaskResponse getOneOtherTaskComplete();
    @Query("Delete from OtherTaskResponse WHERE taskId = :taskId")
    void deleteOtherTaskById(int taskId);

    /**
     * Keeps last-edited rows only for the listed nodes; an empty list empties the table.
     */
    @Query("Delete from AllCoursesLastEdited where NodeId NOT IN (:integers)")
    void  deleteAllCoursesLastEdited(List<Integer> integers);

    /**
     * Keeps status rows only for the listed nodes; an empty list empties the table.
     */
    @Query("Delete from EmployeeNodeStatus where nodeId NOT IN (:integers)")
    void  deleteEmployeeNodeStatus(List<Integer> integers);

    @Query("SELECT * FROM SyncAddResResponse ")
    List<SyncAddResResponse> getAllSyncAddResResponse();

    @Query("SELECT * from SyncAddResResponse where resourceId =:resourceId")
    SyncAddResResponse idSyncAddResResponse(int resourceId);

    @Query("SELECT * from SyncAddResResponse WHERE stepIds=:resourceId")
    List<SyncAddResResponse> idSyncAddResResponseList(int resourceId);

    /**
     * The caller supplies the whole SQL and its bound arguments. Result columns are mapped onto
     * NodeDetail fields by name, so the query must select NodeDetail's columns.
     */
    @RawQuery
    List<NodeDetail> getPathwayfromCategoryId(SupportSQLiteQuery query);

    /**
     * Same replace-insert as insertUserContent, but called directly rather than through upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserContentlist(UserContent userContent);

    /**
     * Updates by primary key; nothing is added when no row matches.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateUserContentlist(UserContent userContent);


    /**
     * The inner join on id = nodeId drops any node without a status row, as well as any node whose
     * progress is 100 or more.
     */
    @Query("SELECT * From NodeDetail INNER JOIN EmployeeNodeStatus ON   id = nodeId WHERE progress < 100 and type= 'NODE_PATHWAY' and showAsShortcut=1")
    List<NodeDetail>  getAlPathwayHideComplete();

    @Query("SELECT * From NodeDetail INNER JOIN EmployeeNodeStatus ON   id = nodeId WHERE progress < 100 and type= 'NODE_CATEGORY' and showAsShortcut=1")
    List<NodeDetail>  getAlCategoryHideComplete();

    /**
     * The pathway and category variants above combined into one query.
     */
    @Query("SELECT * From NodeDetail INNER JOIN EmployeeNodeStatus ON   id = nodeId WHERE progress < 100 and (type = 'NODE_PATHWAY' or  type = 'NODE_CATEGORY') and showAsShortcut=1")
    List<NodeDetail>  getAlHideComplete();
  }
