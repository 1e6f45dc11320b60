/*
 * Declares an empty class with no members or behavior.
 */
package kr.co.braterex.twice.open

class VideoLogin
