/*
 * Public class in the review package with no members declared.
 */
package com.cyretro.review;

public class ReviewManager {
}
