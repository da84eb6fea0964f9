/*
 * Supplies a live-module import task, stamped with the merchant ID and platform type read from the
 * import request's parameter map.
 */
package com.calvatro.live.business.support.data.impl;

import com.calvatro.project.support.data.impl.DataTaskImportAware;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;
import com.calvatro.project.support.data.task.XDataTask;
import com.calvatro.util.value.ValueUtils;

public class LiveDataTaskImportAware<E> extends DataTaskImportAware<E> {
    public LiveDataTaskImportAware(DataTaskManager dataTaskManager) {
        super(dataTaskManager);
    }

    @Override
    protected DataTask createTask(ImportContext ctx) {
        XDataTask task = new XDataTask();
        // The parameter values are converted to the Long and Integer types that the task setters
        // take.
        task.setMerchantId(ValueUtils.convert(ctx.getDataImportParam().getParameters().get("merchantId"),Long.class));
        task.setPlatformType(ValueUtils.convert(ctx.getDataImportParam().getParameters().get("platformType"),Integer.class));
        return task;
    }
}
