/*
 * Builds a Windows executable for the selected project by patching a bundled PE prototype:
 * actionPerformed runs the static build on a SwingWorker while a log dialog shows progress, and
 * build reports each step through the ProgressLog it is given. build picks a prototype from the
 * application type and the license state, checks its checksum, parses its .rsrc section into a
 * ResourceDirectory, updates entries in that directory, writes them back into the PE image and
 * saves the file. The order matters: resource edits only reach the output because applyRsrcChanges
 * runs after them and before PeWriter.write.
 */
package com.belrolia.jexecreatorpm.actions;

import com.belrolia.coff.PeParser;
import com.belrolia.coff.PeWriter;
import com.belrolia.coff.PortableExecutable;
import com.belrolia.coff.RandomAccessDataByteArray;
import com.belrolia.coff.ResourceDirectory;
import com.belrolia.coff.ResourceDirectoryEx;
import com.belrolia.coff.RsrcParser;
import com.belrolia.coff.RsrcWriter;
import com.belrolia.coff.Section;
import com.belrolia.coff.rticon.IconReader;
import com.belrolia.jexecreatorpm.GlobalResources;
import com.belrolia.jexecreatorpm.JEXECProject;
import com.belrolia.jexecreatorpm.JEXECreatorPM;
import com.belrolia.jexecreatorpm.LocaleIds;
import com.belrolia.jexecreatorpm.ProgressLog;
import com.belrolia.jexecreatorpm.SearchSettingsTab;
import com.belrolia.jexecreatorpm.SnowballI;
import com.belrolia.jexecreatorpm.jre.JREObject;
import com.belrolia.jexecreatorpm.w32.JEXECStringTable;
import com.belrolia.jexecreatorpm.w32.JEXEInfoBlock;
import com.belrolia.jexecreatorpm.w32.JarNativeResource;
import com.belrolia.jexecreatorpm.w32.NativeBuilder;
import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.SimpleTextLogDialog;
import com.belrolia.tools.sun.SwingWorker;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class BuildProjectAction extends ExtAbstractAction
{
    /**
     * Title of the log dialog, read once per action instance from the global resources.
     */
    private String logTitle = GlobalResources.getString("strings.Log");

    public BuildProjectAction(JEXECreatorPM c)
    {
        super("build", c);
    }

    public void actionPerformed(ActionEvent e)
    {
        // The log dialog is created before the worker so the build can write into it; closing is
        // blocked and the Close button disabled until the build ends.
        final SimpleTextLogDialog stld = new SimpleTextLogDialog(getSource(),
                logTitle, true);
        stld.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        stld.setSize(ComponentTools.getGoldSize(60));
        stld.getOk().setText("Close");
        stld.getOk().setEnabled(false);

        // construct runs on the worker's thread, so the build does not block the dialog while
        // messages are appended.
        new SwingWorker()
        {
            public Object construct()
            {
                try
                {
                    // Builds whichever project is currently selected in the main window's project
                    // list.
                    BuildProjectAction.build((JEXECProject)source.getProjects().
                                             getSelectedItem(), stld);
                }
                catch (Exception ex)
                {
                    // A failure is printed, appended to the log and shown in an error box; the
                    // worker's result is null either way.
                    ex.printStackTrace();
                    stld.putMessage(ex.getClass().getName() + ": " +
                                    ex.getMessage());
                    JOptionPane.showMessageDialog(getSource(),
                            ex.getClass().getName() + ": " + ex.getMessage(),
                            "Error while building",
                            JOptionPane.ERROR_MESSAGE);
                    return null;
                }
                finally
                {
                    // Runs on success and on failure, so the dialog can always be closed once the
                    // worker finishes.
                    stld.getOk().setEnabled(true);
                    stld.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                }
                return null;
            }
        }.start();

        // Shown after start(), so the build is already running when the dialog opens.
        stld.setVisible(true);
    }

    /**
     * Performs build operation
     * @param jp JEXECProject - source project
     * @param log ProgressLog - console for logging process
     * @return int - 0 means successful completion
     * @throws Exception
     */
    public static final int build(JEXECProject jp, ProgressLog log) throws
            Exception
    {
        // first step - check file name

        String outpath = jp.getValue("output-directory").trim();

        // If output-executable is blank the name is the main class plus .exe, e.g. main class
        // app.Main gives app.Main.exe.
        String outputFileName;

        if (jp.getValue("output-executable").trim().length() > 0)
        {
            outputFileName = jp.getValue("output-executable").trim();
        }
        else
        {
            outputFileName = jp.getValue("app-main-class").trim() + ".exe";
        }

        // The output directory is created only when output-directory is non-blank and missing;
        // only a successful mkdirs is logged.
        if (outpath.length() > 0)
        {
            File outdir = new File(jp.getValue("output-directory").trim());
            if (!outdir.exists() || !outdir.isDirectory())
            {
                if (outdir.mkdirs())
                {
                    log.putMessage("Directory is created: " +
                                      outdir.getAbsolutePath());
                }
            }
        }

        File out = new File(outpath, outputFileName);
        // An existing output file is moved aside or deleted before writing, depending on the
        // bakfiles global setting that BakmodeAction toggles.
        if (out.exists())
        {
            log.putMessage("File already exist: " + out.getAbsolutePath() +
                              "...");
            if (JEXECreatorPM.globalSettings.getBoolean("bakfiles"))
            {
                // The backup name appends .bak., the current time in milliseconds and .exe, e.g.
                // app.exe becomes app.exe.bak.<millis>.exe, so builds at different milliseconds
                // get distinct names.
                File newName = new File(out.getAbsolutePath() + ".bak." +
                                        System.currentTimeMillis() + ".exe");
                if (out.renameTo(newName))
                    log.putMessage("The file is successfully renamed to: " +
                                      newName.getAbsolutePath());
            }
            else if (out.delete())
            {
                log.putMessage("The file is removed: " +
                                  out.getAbsolutePath());
            }
        }

        // next step - fetch JEXECInfoBlock

        JEXEInfoBlock jib = jp.getJEXEInfoBlock();

        log.putMessage("Preparing executable...");

        // Any license string other than UNREGISTERED counts as licensed; together with
        // jib.appType[0] this selects one of four prototypes.
        boolean licensed = !NativeBuilder.getLicense().equals(
                "UNREGISTERED");

        // Loads the prototype bytes named by getProtoName; the same array backs protoRA for
        // parsing and a separate wrapper for the checksum.
        byte[] prototype = SnowballI.getResource(getProtoName(jib.appType[0],
                licensed));

        RandomAccessDataByteArray protoRA = new RandomAccessDataByteArray(
                prototype);

        // getProtoId returns 1 to 4 in step with getProtoName, so protoId - 1 indexes the expected
        // checksum, e.g. appType 1 unlicensed gives proto4.bin, id 4 and ids[3].
        int protoId = getProtoId(jib.appType[0], licensed);
        long cs = LocaleIds.ids[protoId - 1];

        // A mismatching checksum stops the build before anything is parsed or written, though an
        // existing output file has already been renamed or deleted by then.
        if (PeWriter.getCheckSum(new RandomAccessDataByteArray(prototype)) !=
            cs)
            throw new RuntimeException("Data integrity check failed...");

        // we are sure that actual prototype is same as we need
        // let's go on reading file structures

        PortableExecutable pe = new PeParser().readPE(protoRA);

        // reading resource directory

        log.putMessage("Preparing .rsrc");
        // Resources are edited in the parsed ResourceDirectory, not in the section bytes; the
        // section only changes when applyRsrcChanges runs.
        Section rsrcSec = pe.sectionsTable.get(".rsrc");
        ResourceDirectory res = new RsrcParser().readResourceDirectory(rsrcSec);

        // writing JEXE_DATA to resource (type 10, neutral language)

        log.putMessage("Updating JEXE_DATA...");

        // The project's info block goes into type 10, ID 1001, language 0.
        ResourceDirectoryEx.updateResource(res, 10, 1001,
                                           0,
                                           jib.getNewBlock(), true);

        if (jib.jarsToBundle != null)
        {
            log.putMessage("Bundling JARs...");

            // Each bundled JAR gets its own type 10 entry numbered from 2001 in list order, e.g.
            // the third JAR becomes ID 2003.
            for (int i = 0; i < jib.jarsToBundle.size(); i++)
            {
                JarNativeResource jnr = (JarNativeResource)jib.jarsToBundle.
                                        get(i);

                ResourceDirectoryEx.updateResource(res, 10,
                        2001 + i, 0,
                        jnr.getRawData(), false);

                log.putMessage("    " + jnr.getNativeName());
            }
        }

        // An icon is read from the .ico file and added to the directory only when app-icon is
        // non-blank.
        if (jp.getValue("app-icon").trim().length() > 0)
        {
            log.putMessage("Updating Icon...");

            IconReader.addIconToResourceDirectory(
                    res, IconReader.readIco(new File(jp.getValue("app-icon"))),
                    1, 0);
        }
        // updating string tables (type 6)...

        log.putMessage("Updating String tables...");

        // bundles lists property files separated by ';' or ','; an empty value yields no tokens,
        // so no string tables are written.
        StringTokenizer st = new StringTokenizer(jp.getValue("bundles"),
                ";,");
        while (st.hasMoreTokens())
        {
            String file = st.nextToken();
            Properties p = new Properties();
            // The stream is closed in finally so a failed load doesn't leave the file open; the
            // exception still aborts the build.
            FileInputStream fis = new FileInputStream(file);
            try
            {
                p.load(fis);
            }
            finally
            {
                fis.close();
            }

            // Each bundle becomes string table type 6, ID 1, under the language id that
            // JEXECStringTable derives from its properties.
            int lang = JEXECStringTable.getLangId(p);

            ResourceDirectoryEx.updateResource(res, 6,
                                               1, lang,
                                               JEXECStringTable.getStringBlock(p), true);

            log.putMessage("    " + file + " [" + lang + "]");
        }

        // applyRsrcChanges writes the edited directory back into rsrcSec of pe; PeWriter then
        // saves the whole image to out.
        log.putMessage("Revalidating .rsrc...");

        // revalidating resources...
        RsrcWriter.applyRsrcChanges(pe, rsrcSec, res);

        log.putMessage("Writing...");

        // writting result to file

        new PeWriter().write(pe, out);

        log.putMessage("Executable builded successfully!");
        log.putMessage("");
        log.putMessage("Summary information:");
        log.putMessage("Output executable file: " + out.getAbsolutePath());
        log.putMessage("Application type: " + jp.getValue("app-type"));
        log.putMessage("");
        log.putMessage("Main class: " + jp.getValue("app-main-class"));
        log.putMessage("JVM arguments: " + jp.getValue("java-arguments"));
        // Reports bit value 2 of jib.id[0], e.g. id[0] = 3 prints true and id[0] = 1 prints false.
        log.putMessage("Eliminate EVs: " + ((jib.id[0] &
                                                2) ==
                2));
        log.putMessage("Minimal required java version: " +
                          jp.getValue("java-minimal-version"));
        log.putMessage("");
        // NUL characters in the class path buffer become spaces and trim drops the trailing ones.
        log.putMessage("Class-path: " + new String(jib.classPath).replace('\0',
                ' ').trim());
        log.putMessage("");
        // java-runtimes is split on ';' or ',' and each entry parsed into a JREObject, listed as "
        // 1. ...", "    2. ..." in search order.
        StringTokenizer st2 = new StringTokenizer(jp.getValue("java-runtimes"),
                ";,");
        StringBuffer sb = new StringBuffer();
        int index = 1;
        while (st2.hasMoreTokens())
        {
            String jreS = st2.nextToken().trim();
            JREObject jr = SearchSettingsTab.parseJREObject(jreS);
            sb.append("    ").
                    append(index++).
                    append(". ").
                    append(jr.toString()).
                    append("\n");
        }
        log.putMessage("Search sequence:\n" + sb.toString());
        log.putMessage("Title: " + jp.getValue("app-title"));
        log.putMessage("Icon: " + jp.getValue("app-icon"));
        log.putMessage("Java URL: " + jp.getValue("java-url"));
        log.putMessage("Vendor URL: " + jp.getValue("vendor-url"));
        log.putMessage("");
        log.putMessage("Message bundles: " + jp.getValue("bundles"));
        log.putMessage("");

        log.putMessage("Building is completed successfully!");

        // Success always returns 0; every failure leaves through an exception instead.
        return 0;
    }

    /**
     * Maps application type 2 to proto1/proto2 and type 1 to proto3/proto4, licensed first; any
     * other type throws.
     */
    private final static String getProtoName(int appType, boolean licensed)
    {
        if (appType == 2)
        {
            if (licensed)
                return "proto1.bin";
            else
                return "proto2.bin";
        }
        else if (appType == 1)
        {
            if (licensed)
                return "proto3.bin";
            else
                return "proto4.bin";
        }
        else
            throw new RuntimeException("Unknown proto!");
    }

    /**
     * Must stay in step with getProtoName: the same type and license state give the number in that
     * file name.
     */
    private final static int getProtoId(int appType, boolean licensed)
    {
        if (appType == 2)
        {
            if (licensed)
                return 1;
            else
                return 2;
        }
        else if (appType == 1)
        {
            if (licensed)
                return 3;
            else
                return 4;
        }
        else
            throw new RuntimeException("Unknown proto!");
    }
}
