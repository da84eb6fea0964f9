// Stand-in for the framework's data (import/export) task.
package com.calvatro.project.support.data.task;

public class DataTask {
}
