/*
 * Groups two constant string arrays: one holding the single system name, and the list of reserved
 * names.
 */
package com.veltenex.app;

public interface ReservedNames
{
        String[] systemNames = {
                        "System"
        };

        /** Reserved names, will be filtered */
        String[] reservedNames = {
                "Admin",
                "Fuck",
                "ExampleChat",
                "ECMobile",
                "TalkTalk",
                "Echat",
                "ExampleCorp",
        };
}
