// Stand-in for the framework's import context.
package com.calvatro.project.support.data.impt;

public class ImportContext {

    private final DataImportParam dataImportParam = new DataImportParam();

    public DataImportParam getDataImportParam() {
        return dataImportParam;
    }
}
