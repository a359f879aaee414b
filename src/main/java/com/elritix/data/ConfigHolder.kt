/*
 * Declares an empty class with no members or behavior.
 */
package com.elritix.data

class ConfigHolder
