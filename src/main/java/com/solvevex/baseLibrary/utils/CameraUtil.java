/*
 * Declares an empty utility class with no fields or methods.
 */
package com.solvevex.baseLibrary.utils;

public class CameraUtil {
}
