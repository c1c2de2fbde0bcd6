/*
 * Continuation that ignores the finished task and builds a ViewFinder from a new list. The list
 * copies the stored items at the time then runs, so later changes to the original list do not
 * reach the finder.
 */
package http;

import java.util.ArrayList;
import java.util.List;

import finder.ViewFinder;
import tasks.TaskContinuation;
import tasks.TaskHandle;

public final class ViewFinderTask implements TaskContinuation {
    public final List items;

    public ViewFinderTask(List list) {
        this.items = list;
    }

    @Override
    public final Object then(TaskHandle task) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.items);
        return ViewFinder.forList(arrayList);
    }
}
