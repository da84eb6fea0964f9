// Stand-in for the framework's data task manager: keeps the tasks handed to it.
package com.calvatro.project.support.data.task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataTaskManager {

    private final List<DataTask> tasks = new CopyOnWriteArrayList<>();

    public void add(DataTask task) {
        tasks.add(task);
    }

    public List<DataTask> getTasks() {
        return tasks;
    }
}
