/*
 * Implements command-line zip and unzip on top of java.util.zip. main passes the arguments to
 * parseOpts, which folds the switches into one long bit mask of EM_B_* flags. parseOpts returns
 * the mask with the archive name, output directory, file, exclude and include lists, date and temp
 * name, in a list indexed by the EM_I_* constants. main then resolves the archive path and calls
 * either unzip, which lists, tests or extracts entries under the output directory, or zip, which
 * rebuilds the archive in a side file and renames it over the original. Both copy data through
 * writeFile and its shared static buffer, report through output and errMessage, and end the
 * process with System.exit codes.
 */
package oracle.sysman.emd.ecm.util;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/***
 *
 *  Pure-Java zip and unzip command-line utilities
 *  Version 4.1.0
 *
 ***/

public class ZipUtil {

	/**
	 * Not final: parseOpts changes it to "emzip" when zip mode is chosen, and it then prefixes the
	 * usage banner and every errMessage line.
	 */
	private static String EM_S_PROGNAME = "emunzip";

	private static final String EM_S_VERSION = "4.1.0";

	private static final String EM_S_COPYRIGHT = "Copyright " + '\u00A9' + " 2003, Example Vendor.  All rights reserved.";

	private static final String EM_S_ZIPEXT = ".zip";

	/**
	 * Suffixes that zip stores without compression, checked with a case-sensitive endsWith in
	 * isCompressed; zip -n replaces the whole array with its own colon-separated list.
	 */
	private static String[] EM_A_SUFFIXES = { ".Z", EM_S_ZIPEXT, ".zoo", ".arc", ".lzh", ".arj", ".gz", ".gif", ".jar" };

	/**
	 * Column width for the size fields in list output; justify prints a number wider than this
	 * unpadded.
	 */
	private static final int EM_I_MAXJUSTIFY = 9;

	private static final int EM_I_MAXBUFFER = 1024 * 1024;

	/**
	 * Every copy in writeFile and every pass in getCRC32 reuses this one buffer, so those methods
	 * cannot run at the same time without mixing their data.
	 */
	private static byte[] EM_A_BUFFER = new byte[EM_I_MAXBUFFER];

	private static final String EM_S_ARCHIVE = "Archive:  ";

	private static final String EM_S_ADDING = "     adding: ";

	private static final String EM_S_CREATING = "   creating: ";

	private static final String EM_S_DELETING = "   deleting: ";

	private static final String EM_S_EXTRACTING = " extracting: ";

	private static final String EM_S_FRESHENING = " freshening: ";

	private static final String EM_S_INFLATING = "  inflating: ";

	private static final String EM_S_TESTING = "    testing: ";

	private static final String EM_S_UPDATING = "   updating: ";

	private static final String EM_S_NOERRORS = "No errors detected in compressed data of ";

	private static final String EM_S_HEADER = "  Length     Date   Time    Name";

	private static final String EM_S_UNDERLINE = " --------    ----   ----    ----";

	private static final String EM_S_TOTALLINE = " --------                   -------";

	private static final String EM_S_PADDING = "                   ";

	private static final String EM_S_FILES = " files";

	private static final String EM_S_NOZIPFILE = "cannot find either ";

	private static final String EM_S_OR = " or ";

	private static final String EM_S_STORED = " (stored)";

	private static final String EM_S_DEFLATED = " (deflated)";

	private static final String EM_S_NOSUCHFILE = "no such file or directory: ";

	private static final String EM_S_NOACCESSZIP = "cannot open zipfile ";

	private static final String EM_S_NOACCESSFILE = "cannot open file ";

	private static final String EM_S_SKIPPING = "skipping ";

	private static final String EM_S_TOO_BIG = ": too big";

	private static final String EM_S_NOTHING = "Nothing to do! ";

	private static final String EM_S_INVALID = "invalid command";

	private static final String EM_S_INVALIDARG = "invalid argument: ";

	private static final String EM_S_UNKNOWNOPT = "unrecognized option: ";

	private static final String EM_S_UNKNOWNARG = "unrecognized argument: ";

	private static final String EM_S_ERROR = ": Error: ";

	private static final String EM_S_FATAL_ERROR = ": Fatal error: ";

	private static final String EM_S_EXCEPTION = "unknown exception";

	private static final String EM_S_USAGE_UNZIP = "Usage: emunzip [-opts[modifiers]] file[.zip] [list] [-x xlist] [-d exdir]\n" + "  Default action is to extract files in list, except those in xlist, to exdir\n\n"
			+ "  -f  freshen existing files, create none   -l  list files (short format)\n" + "  -u  update files, create if necessary     -t  test compressed archive data\n"
			+ "  -x  exclude files that follow (in xlist)  -d  extract files into exdir\n\n" + "modifiers:\n" + "  -n  never overwrite existing files        -q  quiet mode (-qq => quieter)\n"
			+ "  -o  overwrite files WITHOUT prompting     -s  spaces in filenames => '_'\n" + "  -j  junk paths (do not make directories)\n" + "  -C  match filenames case-insensitively\n";

	private static final String EM_S_USAGE_ZIP = "Usage: emzip [-opts[modifiers]] [-n suffixes] file[.zip] [list] [-x xlist]\n" + "  Default action is to add or replace zipfile entries from list\n\n"
			+ "  -f  freshen: only changed files           -u  update: only changed or new files\n" + "  -d  delete entries in zipfile             -r  recurse into directories\n"
			+ "  -x  exclude files that follow (in xlist)  -n  don't compress these suffixes\n\n" + "modifiers:\n" + "  -0  store only                            -j  junk (don't record) directory names\n"
			+ "  -1  compress faster                       -9  compress better\n" + "  -D  do not add directory entries          -q  quiet mode (-qq => quieter)\n";

	/**
	 * Each option flag is a distinct power of two in one long mask, so adding two flags equals
	 * OR-ing them, and isPresent(options, A + B) is true when either flag is set.
	 */
	private static final long EM_B_ADDONLY = 1; // OPT n

	private static final long EM_B_CVTSPACES = 2; // OPT s

	private static final long EM_B_DEFLATED = 4; // OPT 1-9

	private static final long EM_B_DELETE = 8; // OPT d

	/**
	 * Set by unzip -d (extract directory); in zip mode the letter d sets EM_B_DELETE instead.
	 */
	private static final long EM_B_EXDIR = 16; // OPT d

	private static final long EM_B_FRESHEN = 32; // OPT f

	private static final long EM_B_JUNKPATH = 64; // OPT j

	private static final long EM_B_LISTONLY = 128; // OPT l

	private static final long EM_B_NOCASECMP = 256; // OPT C

	private static final long EM_B_OVERWRITE = 512; // OPT o

	private static final long EM_B_QUIET = 1024; // OPT q

	private static final long EM_B_RECURSE = 2048; // OPT r

	private static final long EM_B_STORED = 4096; // OPT 0

	private static final long EM_B_TESTING = 8192; // OPT t

	private static final long EM_B_UPDATE = 16384; // OPT u

	private static final long EM_B_VERBOSE = 32768; // OPT v

	private static final long EM_B_XLIST = 1L << 16; // OPT x

	private static final long EM_B_ZIP = 1L << 17; // zip mode

	private static final long EM_B_ZIPINFO = 1L << 18; // OPT Z

	private static final long EM_B_OMITDIRS = 1L << 19; // OPT D

	private static final long EM_B_ILIST = 1L << 20; // OPT i

	/**
	 * Set by zip -t with a date argument; in unzip mode -t sets EM_B_TESTING instead.
	 */
	private static final long EM_B_MODTIME = 1L << 21; // OPT t

	private static final long EM_B_SUFFIXES = 1L << 22; // OPT n

	private static final long EM_B_TMPZIP = 1L << 23; // OPT b

	/**
	 * Positions of the values in the list parseOpts returns and main reads back. They must stay
	 * the consecutive values 0 to 7, because parseOpts inserts with add(index, value) in this
	 * order.
	 */
	private static final int EM_I_OPTIONS = 0;

	private static final int EM_I_ZIPFILE = 1;

	private static final int EM_I_EXDIR = 2;

	private static final int EM_I_FILELIST = 3;

	private static final int EM_I_XLIST = 4;

	private static final int EM_I_ILIST = 5;

	private static final int EM_I_MODTIME = 6;

	private static final int EM_I_TMPZIP = 7;

	/**
	 * Date and time column of the -l listing.
	 */
	private static SimpleDateFormat EM_SD_MM_DD_YY_HH_MM = new SimpleDateFormat("MM-dd-yy HH:mm", Locale.US);

	/**
	 * Second format tried for the zip -t date, after the yyyy-MM-dd format below.
	 */
	private static SimpleDateFormat EM_SD_MMDDYYYY = new SimpleDateFormat("MMddyyyy", Locale.US);

	private static SimpleDateFormat EM_SD_YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	private static PrintStream stdout = System.out;

	private static PrintStream stderr = System.err;

	/**
	 * Prints the banner, then the zip or unzip help text, chosen by whether the ZIP flag is in the
	 * mask passed in.
	 */
	private static void usage(long options) {
		output(stdout, EM_S_PROGNAME + " " + EM_S_VERSION + " " + EM_S_COPYRIGHT + "\n");
		if (isPresent(options, EM_B_ZIP)) {

			output(stdout, EM_S_USAGE_ZIP);
		} else {
			output(stdout, EM_S_USAGE_UNZIP);
		}

	}

	/**
	 * Walks the archive entries in order, applying the exclude and file filters to each entry.
	 * Each remaining entry is then printed by name (-Z), listed with size and time (-l), read and
	 * checked against its CRC (-t), or extracted under outDir. Per-entry problems such as a path
	 * outside outDir produce a message and a skip, while read or CRC failures throw IOException up
	 * to main.
	 */
	private static void unzip(File zipFile, File outDir, long options, ArrayList fileList, ArrayList xList) throws IOException {
		long totalSizes = 0;
		long totalFiles = 0;
		// A null list counts as empty, so its filter below is skipped.
		int filesSize = (fileList != null) ? fileList.size() : 0;
		int exclsSize = (xList != null) ? xList.size() : 0;

		ZipFile zip = null;
		Enumeration enumeration = null;

		ZipEntry entry = null;
		String inName = null;
		File inFile = null;
		DataInputStream in = null;
		String outName = null;
		File outFile = null;
		FileOutputStream out = null;

		long size = 0;

		if (isPresent(options, EM_B_VERBOSE)) {
			output(stdout, EM_S_ARCHIVE + zipFile.getName());
		}

		// If not quiet and list output requested, then print header info
		if (isPresent(options, EM_B_LISTONLY) && !isPresent(options, EM_B_QUIET)) {
			output(stdout, EM_S_HEADER);
			output(stdout, EM_S_UNDERLINE);
		}

		// When the archive is missing, the enumeration stays null and the entry loop does not run.
		if (zipFile.exists()) {
			zip = new ZipFile(zipFile);

			enumeration = zip.entries();
		}

		for (; ((enumeration != null) && enumeration.hasMoreElements());) {
			entry = (ZipEntry) enumeration.nextElement();

			String entryName = entry.getName();
			size = entry.getSize();

			// If '-s' then convert all spaces to '_'
			if (isPresent(options, EM_B_CVTSPACES)) {
				// The conversion happens before filtering, so file and exclude patterns are
				// matched against the converted names.
				entryName = entryName.replace(' ', '_');
			}

			// If there is exclude list, then make sure entry is not in list
			if (((exclsSize > 0) && isFound(entryName, xList, isPresent(options, EM_B_NOCASECMP)))
					// If unzipping file list, then make sure entry is in list
					|| ((filesSize > 0) && !isFound(entryName, fileList, isPresent(options, EM_B_NOCASECMP)))) {
				// Example with file list [".txt"] and exclude list ["b.txt"]: "a.txt" is kept,
				// "b.txt" is dropped by the exclude test, and "c.log" is dropped because it
				// matches no file pattern.
				continue;
			}

			// If '-Z' then zipinfo just dumps the name of entry
			if (isPresent(options, EM_B_ZIPINFO)) {
				output(stdout, entryName);

				continue;
			}

			if (isPresent(options, EM_B_LISTONLY)) {
				// List output requested, so print out sizes, etc
				output(stdout, justify(size, EM_I_MAXJUSTIFY, true) + "  " + format(entry.getTime(), EM_SD_MM_DD_YY_HH_MM) + "   " + entryName);

				// If not quiet output requested, then update totals
				if (!isPresent(options, EM_B_QUIET)) {
					// Totals are counted only when not quiet, matching the condition under which
					// the totals line is printed after the loop.
					totalFiles++;
					totalSizes += size;
				}

				continue;
			}

			// outFile is the real target, resolved relative to outDir; outName only feeds the
			// progress messages and gets the directory prefix under -d.
			outName = entryName;
			outFile = new File(outDir, outName);

			if (isPresent(options, EM_B_EXDIR)) {
				outName = "" + outDir + "/" + entryName;
			}

			if (entry.isDirectory()) {
				if (isPresent(options, EM_B_TESTING)) {
					if (isPresent(options, EM_B_VERBOSE)) {
						output(stdout, EM_S_TESTING + entryName);
					}

					continue;
				}

				// Directories are created only when absent and when neither -j nor -f is set; the
				// flag sum tests for either one.
				if (!outFile.exists() && !isPresent(options, EM_B_JUNKPATH + EM_B_FRESHEN)) {
					// Compares canonical paths, so an entry name such as "../x" that resolves
					// outside outDir is reported and skipped.
					if (!isWithin(outDir, outFile)) {
						errMessage(EM_S_SKIPPING + entryName);

						continue;
					}

					if (isPresent(options, EM_B_VERBOSE)) {
						output(stdout, EM_S_CREATING + outName);
					}

					outFile.mkdirs();
					// Gives the created directory the time stored in the archive.
					outFile.setLastModified(entry.getTime());
				}

				continue;
			}
			// If junking paths, then convert e.g. "foo/bar/baz" to "baz"
			else {
				// Example: with -j, the entry "foo/bar/baz" becomes "baz" and is written directly
				// in outDir; a name without '/' is left as it is.
				if (isPresent(options, EM_B_JUNKPATH)) {
					// Use '/' as a file name separator
					int index = entryName.lastIndexOf('/');

					if (index != -1) {
						entryName = entryName.substring(index + 1);

						if (isPresent(options, EM_B_EXDIR)) {
							outName = "" + outDir + "/" + entryName;
						} else {
							outName = entryName;
						}

						outFile = new File(outDir, entryName);
					}
				}

				// Under -t, the target and overwrite checks are skipped, because the entry is only
				// read and nothing is written.
				if (!isPresent(options, EM_B_TESTING)) {
					if (!isWithin(outDir, outFile)) {
						errMessage(EM_S_SKIPPING + entryName);

						continue;
					}

					// For an existing target, checks run in a fixed order: -n skips; -u or -f
					// skips if the local copy is as new or newer; without -o the file is skipped;
					// otherwise it is deleted and rewritten.
					if (outFile.exists()) {
						// If output file exists and '-n', then
						// skip it and do not overwrite
						if (isPresent(options, EM_B_ADDONLY)) {
							continue;
						}

						if (isPresent(options, EM_B_UPDATE + EM_B_FRESHEN)) {
							long modTime = outFile.lastModified();

							// Example: a local file modified after the entry time, or at the same
							// time, is left alone; an older local file passes on to the overwrite
							// check.
							if (modTime >= entry.getTime()) {
								continue;
							}
						}

						// No prompt is shown, so an existing file is only ever replaced when -o is
						// set.
						if (!isPresent(options, EM_B_OVERWRITE)) {
							continue;
						}

						outFile.delete();
					} else // Output file does not exist
					{
						// Freshen only touches files that already exist, so a missing target is
						// skipped.
						if (isPresent(options, EM_B_FRESHEN)) {
							continue;
						}

						// If necessary start building directory structure
						outFile.getParentFile().mkdirs();
					}

					if (isPresent(options, EM_B_VERBOSE)) {
						if (entry.getMethod() == ZipEntry.DEFLATED) {
							output(stdout, EM_S_INFLATING + outName);
						} else {
							output(stdout, EM_S_EXTRACTING + outName);
						}
					}
				} else if (isPresent(options, EM_B_VERBOSE)) {
					output(stdout, EM_S_TESTING + entryName);
				}

				// The CheckedInputStream accumulates a CRC32 of every byte writeFile reads, so
				// after the copy it can be compared with the CRC stored in the entry.
				CheckedInputStream checked = new CheckedInputStream(zip.getInputStream(entry), new CRC32());
				in = new DataInputStream(new BufferedInputStream(checked));

				if (!isPresent(options, EM_B_TESTING)) {
					// In test mode out stays null, and writeFile reads the data without writing it
					// anywhere.
					out = new FileOutputStream(outFile);
				}

				// writeFile closes both the input stream and the output file before returning.
				writeFile(entryName, size, in, out, (ZipOutputStream) null, (ZipEntry) null);

				// A CRC mismatch is checked only in test mode; the IOException goes up to main,
				// which exits with code 2 in unzip mode.
				if (isPresent(options, EM_B_TESTING) && (checked.getChecksum().getValue() != entry.getCrc())) {
					throw new IOException(entryName + ": bad CRC");
				}

				// Set modified time of extracted file to zip entry time
				outFile.setLastModified(entry.getTime());
			}

		}

		if (zip != null) {
			zip.close();
		}

		// Prints the totals line after a list, or the success line after a test pass that threw
		// nothing.
		if (isPresent(options, EM_B_LISTONLY) && !isPresent(options, EM_B_QUIET)) {
			output(stdout, EM_S_TOTALLINE);
			output(stdout, justify(totalSizes, EM_I_MAXJUSTIFY, true) + EM_S_PADDING + totalFiles + EM_S_FILES);
		} else if (isPresent(options, EM_B_TESTING)) {
			output(stdout, EM_S_NOERRORS + zipFile.getName());
		}
	}

	/**
	 * Rebuilds the archive entry by entry into a side file named after the archive plus ".$$".
	 * Existing entries are copied, replaced by the matching file from outDir, or dropped when they
	 * match a -d suffix. Names from the file list that matched no entry are appended afterwards,
	 * and finally the old archive is deleted and the side file renamed to its path.
	 */
	private static void zip(File zipFile, File outDir, long options, ArrayList fileList, ArrayList xList, ArrayList iList, Date modDate, String tmpzip) throws IOException {
		int filesSize = (fileList != null) ? fileList.size() : 0;
		int exclsSize = (xList != null) ? xList.size() : 0;
		int inclsSize = (iList != null) ? iList.size() : 0;
		String regex = null;

		ZipFile zip = null;
		Enumeration enumeration = null;
		ZipEntry entry = null;
		ZipEntry outEntry = null;

		String inName = null;
		File inFile = null;
		DataInputStream in = null;
		// All output goes to this side file first; the archive path only receives the new content
		// through the rename at the end.
		String outName = zipFile.getAbsolutePath() + ".$$";
		File outFile = new File(outName);
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outFile));

		long size = 0;

		// When there is no archive yet, the copy loop is skipped and only new files are added.
		if (zipFile.exists()) {
			zip = new ZipFile(zipFile);

			enumeration = zip.entries();
		}

		// If exclusion list non-empty, then prune excluded files from file list
		if ((exclsSize > 0) && (filesSize > 0)) {
			// Both prunings run before the entry loop, and filesSize is refreshed because
			// pruneList shrinks fileList in place.
			filesSize = pruneList(xList, fileList, true);
		}

		// If inclusion list non-empty, then prune files not included from file list
		if ((inclsSize > 0) && (filesSize > 0)) {
			filesSize = pruneList(iList, fileList, false);
		}

		for (; ((enumeration != null) && enumeration.hasMoreElements());) {
			entry = (ZipEntry) enumeration.nextElement();

			String entryName = entry.getName();
			size = entry.getSize();

			// - see if entry matches specified wildcard patterns
			boolean found = false;
			if (filesSize > 0) {
				for (int i = 0; i < filesSize; i++) {
					// - if '-d' then assume files are suffix patterns
					if (isPresent(options, EM_B_DELETE)) {
						// In delete mode the list holds suffix patterns, matched
						// case-insensitively; a pattern stays in the list so it can match later
						// entries too.
						regex = ((String) fileList.get(i)).toLowerCase();

						found = entryName.toLowerCase().endsWith(regex);
					} else {
						inName = (String) fileList.get(i);

						// In replace mode a list name must equal the whole entry name, ignoring
						// case.
						found = entryName.equalsIgnoreCase(inName);
					}

					if (found) {
						// - Patterns for '-d' are kept for further entries
						// - A matched file name is taken off the list so it
						// is not added again below
						if (!isPresent(options, EM_B_DELETE)) {
							// The matched name is removed so the append pass after the loop does
							// not add it again; the break right after keeps the index shift from
							// skipping a name.
							filesSize--;
							inName = (String) fileList.remove(i);
							inFile = new File(outDir, inName);

							// A missing or unreadable file clears found, so the old entry is
							// copied unchanged instead of being replaced.
							if (!inFile.exists()) {
								errMessage(EM_S_NOSUCHFILE + inName);
								found = false;
							}

							if (!inFile.canRead()) {
								errMessage(EM_S_NOACCESSFILE + '[' + ' ' + inName + ' ' + ']');
								found = false;
							}
						}

						break;
					}
				}

				// Deleted entries are announced and not written to the new archive.
				if (found && isPresent(options, EM_B_DELETE)) {
					output(stdout, EM_S_DELETING + entryName);

					continue;
				}
			}

			// Directory entries are written with only a header; when the name matched, the
			// directory's current time from disk is used.
			if (entry.isDirectory()) {
				if (found) {
					entry.setTime(inFile.lastModified());
				}

				out.putNextEntry(entry);
			} else {
				if (found) {
					long modTime = inFile.lastModified();

					// Under -u or -f, the archived entry is kept unless the file on disk is
					// strictly newer than it.
					if (isPresent(options, EM_B_UPDATE + EM_B_FRESHEN) && (modTime <= entry.getTime())) {
						found = false;
					}

					// Under -t, files last modified before the given date are not taken; the old
					// entry is copied instead.
					if (isPresent(options, EM_B_MODTIME) && (modTime < modDate.getTime())) {
						found = false;
					}
				}

				if (found) {
					in = new DataInputStream(new BufferedInputStream(new FileInputStream(inFile)));

					// The entry size is taken from available() on the freshly opened stream.
					size = in.available();

					outEntry = new ZipEntry(inName);
					outEntry.setSize(size);

					outEntry.setTime(inFile.lastModified());
					outEntry.setComment(entry.getComment());
					outEntry.setExtra(entry.getExtra());

					// An entry is stored instead of deflated under -0, or when the name ends with
					// one of the suffixes in EM_A_SUFFIXES.
					if (isPresent(options, EM_B_STORED) || isCompressed(inName)) {
						outEntry.setMethod(ZipEntry.STORED);

						// Stored entries need sizes and CRC up front
						outEntry.setCompressedSize(size);

						// ZipOutputStream needs the CRC of a stored entry before its data, so
						// getCRC32 reads the file once and resets the stream for writeFile.
						outEntry.setCrc(getCRC32(size, in));
					} else {
						// Otherwise compress the entry
						outEntry.setMethod(ZipEntry.DEFLATED);
					}

					if (isPresent(options, EM_B_VERBOSE)) {
						output(stdout, EM_S_UPDATING + inName + (outEntry.getMethod() == ZipEntry.STORED ? EM_S_STORED : EM_S_DEFLATED));
					}
				} else {
					in = new DataInputStream(new BufferedInputStream(zip.getInputStream(entry)));

					// An unmatched entry is copied by reading its uncompressed data and writing it
					// again with the same name, time, comment, extra field and method.
					outEntry = new ZipEntry(entryName);
					outEntry.setSize(size);

					outEntry.setTime(entry.getTime());
					outEntry.setComment(entry.getComment());
					outEntry.setExtra(entry.getExtra());
					outEntry.setMethod(entry.getMethod());

					// Stored entries need sizes and CRC up front
					if (outEntry.getMethod() == ZipEntry.STORED) {
						outEntry.setCompressedSize(size);
						outEntry.setCrc(entry.getCrc());
					}
				}

				// writeFile opens the entry on the zip stream and copies size bytes into it.
				writeFile(inName, size, in, (FileOutputStream) null, out, outEntry);
			}

		}

		// Now write remaining files not in zip file
		if ((filesSize > 0) && !isPresent(options, EM_B_DELETE + EM_B_FRESHEN)) {
			size = 0;

			for (int i = 0; i < filesSize; i++) {
				inName = (String) fileList.get(i);
				inFile = new File(outDir, inName);

				if (!inFile.exists()) {
					errMessage(EM_S_NOSUCHFILE + inName);
				} else if (!inFile.canRead()) {
					errMessage(EM_S_NOACCESSFILE + '[' + ' ' + inName + ' ' + ']');
				} else {
					long modTime = inFile.lastModified();

					if (isPresent(options, EM_B_MODTIME) && (modTime < modDate.getTime())) {
						continue;
					}

					// With -j a file is named by the part after its last '/': "a/b/c.txt" becomes
					// "c.txt", and "c.txt" stays as it is because lastIndexOf gives -1 and the
					// substring starts at 0.
					outEntry = new ZipEntry((isPresent(options, EM_B_JUNKPATH) && !inFile.isDirectory()) ? inName.substring(inName.lastIndexOf('/') + 1) : inName);

					outEntry.setTime(modTime);

					if (inFile.isDirectory()) {
						// Directories are left out under -D, and also under -j, because junked
						// names keep no directory part.
						if (isPresent(options, EM_B_OMITDIRS + EM_B_JUNKPATH)) {
							continue;
						}

						// A directory entry is stored with zero size, zero compressed size and a
						// zero CRC, which the stream needs up front for a stored entry.
						outEntry.setSize(0);
						outEntry.setMethod(ZipEntry.STORED);
						outEntry.setCompressedSize(0);
						outEntry.setCrc(0);
					} else {
						in = new DataInputStream(new BufferedInputStream(new FileInputStream(inFile)));

						size = in.available();

						outEntry.setSize(size);

						if (isPresent(options, EM_B_STORED) || isCompressed(inName)) {
							outEntry.setMethod(ZipEntry.STORED);

							// Stored entries need sizes and CRC up front
							outEntry.setCompressedSize(size);

							outEntry.setCrc(getCRC32(size, in));
						} else {
							// Otherwise compress the entry
							outEntry.setMethod(ZipEntry.DEFLATED);
						}
					}

					if (isPresent(options, EM_B_VERBOSE)) {
						output(stdout, EM_S_ADDING + inName + (outEntry.getMethod() == ZipEntry.STORED ? EM_S_STORED : EM_S_DEFLATED));
					}

					// Directories get only an entry header; files go through writeFile.
					if (inFile.isDirectory()) {
						out.putNextEntry(outEntry);
					} else {
						writeFile(inName, size, in, (FileOutputStream) null, out, outEntry);
					}
				}
			}
		}

		// Done, so close both zip and tmp files
		out.close();

		// The old archive is deleted only after its ZipFile is closed, and the rename then moves
		// the side file into place; when there was no old archive, only the rename runs.
		if (zip != null) {
			zip.close();

			// Got new file, so delete old copy of old file
			zipFile.delete();
		}

		// Rename output file to be input file
		outFile.renameTo(zipFile);
	}

	private static void writeFile(String entryName, long size, DataInputStream fin, FileOutputStream fout, ZipOutputStream zout, ZipEntry zentry) throws IOException {
		// Sizes above Integer.MAX_VALUE are reported and skipped, and the streams are still
		// closed.
		if (size > Integer.MAX_VALUE) {
			errMessage(EM_S_SKIPPING + entryName + EM_S_TOO_BIG);
			fin.close();

			if (fout != null) {
				fout.close();
			}

			return;
		}

		// The entry header must be written before its data; the caller has already set size,
		// method and CRC on zentry.
		if (zout != null) {
			zout.putNextEntry(zentry);
		}

		int nr = 0;

		// Copy in chunks until the expected size has been read
		for (long remaining = size; remaining > 0;) {
			// Reads at most one buffer (1 MiB) per pass: a 2.5 MiB entry takes at least three
			// passes, and a size of zero or less copies nothing.
			nr = fin.read(EM_A_BUFFER, 0, EM_I_MAXBUFFER);

			// An early end of stream stops the copy even if fewer than size bytes arrived.
			if (nr < 0) {
				break;
			}

			remaining -= nr;

			if (zout != null) {
				zout.write(EM_A_BUFFER, 0, nr);
			} else if (fout != null) {
				fout.write(EM_A_BUFFER, 0, nr);
			}
		}

		// The input and any output file are closed here, but the zip stream stays open for the
		// next entry.
		fin.close();
		if (fout != null) {
			fout.close();
		}
	}

	private static long getCRC32(long size, DataInputStream fin) throws IOException {
		CRC32 crc = new CRC32();
		int nr = 0;

		// Mark the start so the stream can be read again afterwards
		fin.mark((int) size);

		// Reads until size bytes have been summed or the stream ends, updating the CRC with each
		// chunk.
		for (long remaining = size; remaining > 0;) {
			nr = fin.read(EM_A_BUFFER, 0, EM_I_MAXBUFFER);

			if (nr < 0) {
				break;
			}

			remaining -= nr;

			crc.update(EM_A_BUFFER, 0, nr);
		}

		// Returns the stream to the mark set before the loop, so the same bytes can be read again
		// and written.
		fin.reset();

		return crc.getValue();
	}

	/**
	 * Example: with options 1040 (QUIET plus FRESHEN) and flag 96 (JUNKPATH plus FRESHEN), the AND
	 * is 32, so the result is true.
	 */
	private static boolean isPresent(long options, long flag) {
		return ((options & flag) != 0);
	}

	/**
	 * Tells whether file resolves to dir itself or to a path below it, comparing canonical paths
	 * so "." and ".." parts are resolved first.
	 */
	private static boolean isWithin(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		String path = file.getCanonicalPath();

		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}

		// Adding a separator to both sides avoids false prefixes: with base "/tmp/out/",
		// "/tmp/out" matches as "/tmp/out/", but "/tmp/outside/x" does not.
		return (path + File.separator).startsWith(base);
	}

	/**
	 * True when the name ends with any configured suffix, such as "data.gz" matching ".gz".
	 */
	private static boolean isCompressed(String filename) {
		for (int i = 0; i < EM_A_SUFFIXES.length; i++) {
			if (filename.endsWith(EM_A_SUFFIXES[i])) {
				return true;
			}
		}

		return false;
	}

	/**
	 * A name matches when it ends with any list entry, so with '*' already stripped the pattern
	 * "*.txt" stored as ".txt" matches "dir/a.txt"; it returns false for an empty list.
	 */
	private static boolean isFound(String name, ArrayList list, boolean nocase) {
		boolean found = false;
		String regex = null;

		for (int i = 0; i < list.size(); i++) {
			regex = (String) list.get(i);

			if (nocase) {
				found = name.toLowerCase().endsWith(regex.toLowerCase());
			} else {
				found = name.endsWith(regex);
			}

			if (found) {
				break;
			}
		}

		return found;
	}

	/**
	 * Removes, in place, the file names that match the patterns when exclude is true, or that
	 * match none when it is false, and returns the new size. Matching ignores case.
	 */
	private static int pruneList(ArrayList xList, ArrayList fileList, boolean exclude) {
		// On input, xList is patterns to exclude (or include) and fileList
		// is files to be zipped
		boolean found = false;
		String regex = null;
		String name = null;

		// Walks backwards so removing index i does not move the names still to be checked.
		for (int i = fileList.size() - 1; i >= 0; i--) {
			name = (String) fileList.get(i);

			found = isFound(name, xList, true);

			// Prune matches when excluding, non-matches when including
			if (found == exclude) {
				fileList.remove(i);
			}
		}

		return fileList.size();
	}

	/**
	 * Renders an epoch-millisecond time through the given formatter via a Timestamp.
	 */
	private static String format(Timestamp t, SimpleDateFormat formatter) {
		return formatter.format(t);
	}

	private static String format(long l, SimpleDateFormat formatter) {
		return format(new Timestamp(l), formatter);
	}

	/**
	 * Pads s after trimming to width n, on the left when right is true and otherwise on the right;
	 * a trimmed string of n or more characters is returned whole. n may not exceed the 19
	 * characters of EM_S_PADDING.
	 */
	private static String justify(String s, int n, boolean right) {
		String line = s.trim();
		int size = line.length();

		if (size >= n) {
			return line;
		}

		String pad = EM_S_PADDING.substring(0, n);

		if (right) {
			line = pad + line;

			// Example: "42" with n = 9 gives eleven characters after the padding is prepended, and
			// dropping the first two leaves seven spaces and "42".
			return line.substring(size);
		}

		line = line + pad;

		// Left justification appends the padding and keeps the first n characters.
		return line.substring(0, n);
	}

	private static String justify(long l, int n, boolean right) {
		return justify(new Long(l).toString(), n, right);
	}

	/**
	 * Turns Windows separators into '/', the separator used in entry names.
	 */
	private static String normalizePath(String path) {
		return path.replace('\\', '/');
	}

	/**
	 * Turns a user pattern into the plain suffix that isFound matches: backslashes become '/' and
	 * every '*' is dropped, so "src\*.java" becomes "src/.java".
	 */
	private static String normalizeRegex(String match) {
		StringBuffer original = new StringBuffer(normalizePath(match));
		StringBuffer normalized = new StringBuffer();
		String regex = null;

		// Drop each '*' wildcard char, leaving a plain suffix to match
		for (int i = 0; i < original.length(); i++) {
			if ((original.charAt(i) != '*')) {
				normalized.append(original.charAt(i));
			}
		}

		try {
			regex = normalized.toString();
		} catch (Throwable re) {
			;
		}

		return regex;
	}

	/**
	 * Prints a null message as an empty line and flushes so output appears at once.
	 */
	private static void output(PrintStream ps, String message) {
		ps.println((message == null) ? "" : message);

		ps.flush();
	}

	/**
	 * Error lines go to stderr prefixed with the current program name.
	 */
	private static void errMessage(String message) {
		output(stderr, EM_S_PROGNAME + EM_S_ERROR + message);
	}

	/**
	 * Uses toString when the throwable has no message; line breaks become '.' so the error fits on
	 * one line.
	 */
	private static String getMessage(Throwable t) {
		String msg = t.getMessage();

		if (msg == null) {
			msg = t.toString();
		} else {
			msg = msg.replace('\r', '.').replace('\n', '.');
		}

		return msg.trim();
	}

	/**
	 * Adds fileName to the list, recursing into directories: each directory adds itself with a
	 * trailing '/' and then its children, so "src" holding "a.txt" yields "src/" and "src/a.txt".
	 */
	private static void addFile(ArrayList fileList, String fileName) {
		File dirFile = new File(fileName);

		if (dirFile.isDirectory()) {
			String[] fileNames = dirFile.list();

			if (fileNames != null) {
				String dirName = "" + fileName + "/";

				// For "." nothing is added for the directory itself and children are listed
				// without a "./" prefix.
				if (dirName.equals("./")) {
					dirName = "";
				} else {
					// Makes sure dirName now in UNIX format
					fileList.add(normalizePath(dirName));
				}

				for (int i = 0; i < fileNames.length; i++) {
					addFile(fileList, "" + dirName + fileNames[i]);
				}
			}
		} else {
			// Makes sure fileName now in UNIX format
			fileList.add(normalizePath(fileName));
		}
	}

	/**
	 * Returns null on a parse failure so the caller can try another format.
	 */
	private static Date parseDate(String arg, SimpleDateFormat formatter) {
		Date modDate = null;

		try {
			modDate = formatter.parse(arg);
		} catch (ParseException e) {
			modDate = null;
		}

		return modDate;
	}

	/**
	 * Splits on any of the delimiter characters and trims each token: ".gz: .jar" with ":" yields
	 * ".gz" and ".jar".
	 */
	private static String[] parseTokens(String arg, String delim) {
		StringTokenizer st = new StringTokenizer(arg.trim(), delim);
		String[] tokens = new String[st.countTokens()];

		for (int i = 0; st.hasMoreTokens();) {
			tokens[i++] = st.nextToken().trim();
		}

		return tokens;
	}

	/**
	 * Scans the arguments left to right. Options starting with '-' update the flag mask or consume
	 * the arguments after them, the first plain argument becomes the archive name, and later ones
	 * go into the file list. A bad option or a missing option value prints an error and exits with
	 * 16 in zip mode or 10 in unzip mode.
	 */
	private static ArrayList parseOpts(String[] args) {
		ArrayList params = new ArrayList();

		// Verbose is the default; -q clears it and -v sets it again.
		long options = EM_B_VERBOSE;

		String zipName = null;
		String exdir = System.getProperty("user.dir");
		String tmpzip = null;
		ArrayList fileList = new ArrayList();
		ArrayList xList = new ArrayList();
		ArrayList iList = new ArrayList();
		Date modDate = null;

		String arg = null;
		int nargs = args.length;

		int i = 0;

		// A leading "zip" or "unzip" word selects the mode and is skipped; without it the mode is
		// unzip unless a tar-style switch below selects zip.
		if (nargs > 0 && (args[0].equals("zip") || args[0].equals("unzip"))) {
			if (args[0].equals("zip")) {
				EM_S_PROGNAME = "emzip";
				options |= EM_B_ZIP;
			}

			++i;
		}

		for (; (i < nargs); ++i) {
			arg = args[i].trim();

			// Options are matched in order: help, exclude list, the mode-specific options,
			// tar-style switches, and then single letters that may be combined.
			if (arg.substring(0, 1).equals("-")) {
				if (arg.equalsIgnoreCase("-h") || arg.equalsIgnoreCase("-help")) {
					usage(options);

					System.exit(0);
				}

				// Every argument after -x up to the next one starting with '-' is split on commas
				// into exclude patterns.
				if (arg.equals("-x")) {
					for (++i; (i < nargs); ++i) {
						arg = args[i].trim();

						if (arg.substring(0, 1).equals("-")) {
							break;
						}

						String[] regex = parseTokens(arg, ",");

						for (int j = 0; j < regex.length; j++) {
							xList.add(normalizeRegex(regex[j]));
						}
					}

					// Steps back one so the outer loop's increment lands on the option that ended
					// the list; at the end of the arguments no step back is needed.
					if (i < nargs) {
						i--;
					}

					options |= EM_B_XLIST;

					continue;
				}

				// Options that take values in zip mode: -i (include list), -b, -n (stored
				// suffixes) and -t (date).
				if (isPresent(options, EM_B_ZIP)) {
					if (arg.equals("-i")) {
						for (++i; (i < nargs); ++i) {
							arg = args[i].trim();

							if (arg.substring(0, 1).equals("-")) {
								break;
							}

							String[] regex = parseTokens(arg, ",");

							for (int j = 0; j < regex.length; j++) {
								iList.add(normalizeRegex(regex[j]));
							}
						}

						if (i < nargs) {
							i--;
						}

						options |= EM_B_ILIST;

						continue;
					}

					// The name after -b is kept as tmpzip; without a following argument this is an
					// error.
					if (arg.equals("-b")) {
						if (++i < nargs) {
							options |= EM_B_TMPZIP;
							tmpzip = args[i].trim();

							continue;
						} else {
							errMessage(EM_S_INVALIDARG + arg);
							System.exit(isPresent(options, EM_B_ZIP) ? 16 : 10);
						}
					}

					// Replaces the stored-suffix list, for example "-n .gz:.jar".
					if (arg.equals("-n")) {
						if (++i < nargs) {
							options |= EM_B_SUFFIXES;
							EM_A_SUFFIXES = parseTokens(args[i], ":");

							continue;
						} else {
							errMessage(EM_S_INVALIDARG + arg);
							System.exit(isPresent(options, EM_B_ZIP) ? 16 : 10);
						}
					}

					// The date is tried as yyyy-MM-dd and then as MMddyyyy; a missing or
					// unparsable date is an error.
					if (arg.equals("-t")) {
						if (++i < nargs) {
							options |= EM_B_MODTIME;

							modDate = parseDate(args[i], EM_SD_YYYY_MM_DD);

							if (modDate == null) {
								modDate = parseDate(args[i], EM_SD_MMDDYYYY);
							}
						}

						if (modDate == null) {
							errMessage(EM_S_INVALIDARG + arg);
							System.exit(isPresent(options, EM_B_ZIP) ? 16 : 10);
						}

						continue;
					}
				} else {
					// -Z clears verbose, update, list and freshen so that unzip prints bare entry
					// names only.
					if (arg.equals("-Z") || arg.equals("-Z1")) {
						options &= ~(EM_B_VERBOSE + EM_B_UPDATE + EM_B_LISTONLY + EM_B_FRESHEN);
						options |= EM_B_ZIPINFO;

						continue;
					}

					// -d names the extract directory in unzip mode; without a value this is an
					// error.
					if (arg.equals("-d")) {
						if (++i < nargs) {
							options |= EM_B_EXDIR;
							exdir = args[i].trim();

							continue;
						} else {
							errMessage(EM_S_INVALIDARG + arg);
							System.exit(isPresent(options, EM_B_ZIP) ? 16 : 10);
						}
					}
				}

				// tar-style switches: every form except -x... selects zip mode, a trailing 0
				// selects store-only, and -c adds recursion. All of them set overwrite, and forms
				// without 'v' turn on quiet mode.
				if (arg.equals("-cf") || arg.equals("-cvf") || arg.equals("-xf") || arg.equals("-xvf") || arg.equals("-uf") || arg.equals("-uvf") || arg.equals("-uf0") || arg.equals("-uvf0")) {
					if (!arg.startsWith("-x")) {
						EM_S_PROGNAME = "emzip";
						options |= EM_B_ZIP;

						if (arg.endsWith("0")) {
							options &= ~EM_B_DEFLATED;
							options |= EM_B_STORED;
						}

						if (arg.startsWith("-c")) {
							options |= EM_B_RECURSE;
						}
					}

					options |= EM_B_OVERWRITE;

					if (arg.indexOf('v') == -1) {
						options &= ~EM_B_VERBOSE;
						options |= EM_B_QUIET;
					}

					continue;
				}

				// Every character after the dash is handled as its own option, so "-qo" means -q
				// then -o.
				StringBuffer option = new StringBuffer(arg);

				for (int j = 1; j < option.length(); j++) {
					switch (option.charAt(j)) {
					case 'f':

						options &= ~EM_B_UPDATE;
						options |= EM_B_FRESHEN;

						break;

					case 'j':

						options |= EM_B_JUNKPATH;

						break;

					// Only a second q sets QUIET: the first clears the default VERBOSE, so the
					// next q finds it unset. Example: "-qq" ends with QUIET set and VERBOSE
					// cleared.
					case 'q':

						if (!isPresent(options, EM_B_VERBOSE)) {
							options |= EM_B_QUIET;
						}

						options &= ~EM_B_VERBOSE;

						break;

					case 'u':

						options &= ~EM_B_FRESHEN;
						options |= EM_B_UPDATE;

						break;

					case 'v':

						options &= ~EM_B_QUIET;
						options |= EM_B_VERBOSE;

						break;

					default:

						// Zip-only letters: 0 stores, 1 to 9 deflate, d deletes, D omits
						// directories and r recurses; anything else is an error.
						if (isPresent(options, EM_B_ZIP)) {
							switch (option.charAt(j)) {
							case '0':

								options &= ~EM_B_DEFLATED;
								options |= EM_B_STORED;

								break;

							case '1':
							case '2':
							case '3':
							case '4':
							case '5':
							case '6':
							case '7':
							case '8':
							case '9':

								options &= ~EM_B_STORED;
								options |= EM_B_DEFLATED;

								break;

							case 'd':

								options |= EM_B_DELETE;

								break;

							case 'D':

								options |= EM_B_OMITDIRS;

								break;

							case 'r':

								options |= EM_B_RECURSE;

								break;

							default:

								errMessage(EM_S_UNKNOWNOPT + "-" + option.charAt(j));
								System.exit(isPresent(options, EM_B_ZIP) ? 16 : 10);
							}
						} else {
							// Unzip-only letters: 1 is accepted and ignored, l and t exclude each
							// other and -u/-f, and n and o exclude each other.
							switch (option.charAt(j)) {
							case '1':

								break;

							case 'C':

								options |= EM_B_NOCASECMP;

								break;

							case 'l':

								options &= ~(EM_B_UPDATE + EM_B_TESTING + EM_B_FRESHEN);
								options |= EM_B_LISTONLY;

								break;

							case 'n':

								options &= ~EM_B_OVERWRITE;
								options |= EM_B_ADDONLY;

								break;

							case 'o':

								options &= ~EM_B_ADDONLY;
								options |= EM_B_OVERWRITE;

								break;

							case 's':

								options |= EM_B_CVTSPACES;

								break;

							case 't':

								options &= ~(EM_B_UPDATE + EM_B_LISTONLY + EM_B_FRESHEN);
								options |= EM_B_TESTING;

								break;

							default:

								errMessage(EM_S_UNKNOWNOPT + "-" + option.charAt(j));
								System.exit(isPresent(options, EM_B_ZIP) ? 16 : 10);
							}
						}

						break;
					}
				}
			} else if (zipName == null) {
				// The first argument that is not an option is the archive; the rest are files or
				// patterns.
				zipName = arg;
			} else if (isPresent(options, EM_B_RECURSE)) {
				// With recursion, directories are expanded into their files here while the options
				// are parsed, so -r must come before the names.
				addFile(fileList, arg);
			} else if (isPresent(options, EM_B_ZIP) && !isPresent(options, EM_B_DELETE)) {
				// Makes sure it's in UNIX format
				fileList.add(normalizePath(arg));
			} else {
				// In unzip mode, and for zip -d, names are kept as suffix patterns with '*'
				// removed; plain zip names, handled just above, keep their full form.
				fileList.add(normalizeRegex(arg));
			}
		}

		// add(index, value) needs each index to equal the list's current size, so these calls must
		// stay in this order.
		params.add(EM_I_OPTIONS, new Long(options));
		params.add(EM_I_ZIPFILE, zipName);
		params.add(EM_I_EXDIR, exdir);
		params.add(EM_I_FILELIST, fileList);
		params.add(EM_I_XLIST, xList);
		params.add(EM_I_ILIST, iList);
		params.add(EM_I_MODTIME, modDate);
		params.add(EM_I_TMPZIP, tmpzip);

		return params;
	}

	/**
	 * Parses the arguments, resolves the archive path and runs zip or unzip. Exit codes: 9 for a
	 * missing archive, 11 for an unreadable one, 12 when zip has no files, 2 or 3 for an
	 * IOException and 3 or 5 for another throwable, with 0 on success.
	 */
	public static void main(String[] args) {
		ArrayList params = parseOpts(args);

		long options = ((Long) params.get(EM_I_OPTIONS)).longValue();
		String zipName = (String) params.get(EM_I_ZIPFILE);
		String exdir = (String) params.get(EM_I_EXDIR);
		ArrayList fileList = (ArrayList) params.get(EM_I_FILELIST);
		ArrayList xList = (ArrayList) params.get(EM_I_XLIST);
		ArrayList iList = (ArrayList) params.get(EM_I_ILIST);
		Date modDate = (Date) params.get(EM_I_MODTIME);
		String tmpzip = (String) params.get(EM_I_TMPZIP);

		if (zipName == null) {
			usage(options);
			System.exit(0);
		}

		File zipFile = new File(zipName);

		// The name is tried as given and then with ".zip" added; unzip fails if neither exists,
		// while zip goes on to create a new archive.
		if (!zipFile.exists()) {
			zipFile = new File(zipName + EM_S_ZIPEXT);

			if (!zipFile.exists()) {
				if (!isPresent(options, EM_B_ZIP)) {
					errMessage(EM_S_NOZIPFILE + zipName + EM_S_OR + zipName + EM_S_ZIPEXT);
					System.exit(9);
				}

				// Example: a new archive "backup" becomes "backup.zip", while "backup.zip" is left
				// as it is.
				if (zipName.lastIndexOf(EM_S_ZIPEXT) == -1) {
					zipName += EM_S_ZIPEXT;
				}

				zipFile = new File(zipName);
			} else {
				zipName = zipFile.getName();
			}
		}

		// Only unzip needs the archive to be readable; zip may be creating it.
		if (!zipFile.canRead() && !isPresent(options, EM_B_ZIP)) {
			errMessage(EM_S_NOACCESSZIP + '[' + ' ' + zipName + ' ' + ']');
			System.exit(11);
		}

		// Zip with no file names, or with none left after recursion, has nothing to add or delete.
		if ((fileList.size() == 0) && isPresent(options, EM_B_ZIP)) {
			errMessage(EM_S_NOTHING + "(" + zipName + ")");
			System.exit(12);
		}

		File outDir = new File(exdir);

		try {
			if (isPresent(options, EM_B_ZIP)) {
				zip(zipFile, outDir, options, fileList, xList, iList, modDate, tmpzip);
			} else {
				unzip(zipFile, outDir, options, fileList, xList);
			}
		} catch (IOException e) {
			// The message comes from getMessage, so it fits on one line.
			errMessage(getMessage(e));
			System.exit(isPresent(options, EM_B_ZIP) ? 3 : 2);
		} catch (Throwable t) {
			errMessage(getMessage(t));
			System.exit(isPresent(options, EM_B_ZIP) ? 5 : 3);
		}

		System.exit(0);
	}

}
