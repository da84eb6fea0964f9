// Stand-in for the framework's options of an entity update: whether null fields are skipped, which
// fields select the rows.
package com.calvatro.project.base;

public class UpdateParamBuilder {

    private boolean skipNullFields = true;
    private String[] eqFields = {"id"};

    public UpdateParamBuilder skipNullFields(boolean skipNullFields) {
        this.skipNullFields = skipNullFields;
        return this;
    }

    public UpdateParamBuilder eqFields(String... eqFields) {
        this.eqFields = eqFields;
        return this;
    }

    public boolean isSkipNullFields() {
        return skipNullFields;
    }

    public String[] getEqFields() {
        return eqFields;
    }
}
