/*
 * Declares four constant identifiers for configuration kinds.
 */
package com.generator.protocol;

public enum ConfigID
{
    MESSAGES, PERMISSIONS, GENERATORS, LOCATION
}
