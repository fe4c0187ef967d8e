/*
 * Declares an empty public class with no fields or methods.
 */
package com.learn.futuresLearn.utils.permissionutil;

public class PermissionGroup {
}
