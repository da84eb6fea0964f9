// Stand-in for the framework's import/export sheet row interface.
package com.calvatro.project.support.data.model;

public interface ISheetRow {

    int getRow();

    void setRow(int row);
}
