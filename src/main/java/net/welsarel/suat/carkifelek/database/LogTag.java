/*
 * Empty class whose name serves as the log tag for database upgrade warnings.
 */
package net.welsarel.suat.carkifelek.database;

public class LogTag {
	
}
