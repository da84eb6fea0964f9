// Stand-in for the framework's data import base: an import start creates its task and hands it to the manager.
package com.calvatro.project.support.data.impl;

import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;

public abstract class DataTaskImportAware<E> {

    protected final DataTaskManager dataTaskManager;

    public DataTaskImportAware(DataTaskManager dataTaskManager) {
        this.dataTaskManager = dataTaskManager;
    }

    protected abstract DataTask createTask(ImportContext ctx);

    /** Starts an import: creates its task and hands it to the manager. */
    public DataTask start(ImportContext ctx) {
        DataTask task = createTask(ctx);
        dataTaskManager.add(task);
        return task;
    }
}
