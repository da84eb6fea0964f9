// Stand-in for the framework's entity marker interface.
package com.calvatro.project.base;

public interface IEntity {
}
