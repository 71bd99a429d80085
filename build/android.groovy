// Android build step, run by gmavenplus in generate-sources (see pom.xml).
// 1. Unpacks every resolved AAR to target/aar/<group>-<artifact>/ and puts its classes.jar and
//    libs/*.jar contents into target/classes (test-scoped AARs into target/test-classes).
//    Classes still naming the old support library (hellocharts 1.5.8) are pointed at its androidx
//    successors, as Android's jetifier does.
// 2. Rewrites the aapt2-only spellings in the unpacked res/ so that Debian's aapt (v1) reads them.
// 3. Builds target/aar/framework-extra.apk: the android attrs and colours newer than Debian's
//    framework-res.apk (API 29), with their real ids read from the android-all jar.
// 4. Runs aapt over src/main/res and the AARs' res: R.java for the app and every library package
//    into target/generated-sources/r, and the resources apk target/resources.ap_ for Robolectric.
// 5. Adds stubs/ and the generated R to the compile sources, and writes Robolectric's
//    com/android/tools/test_config.properties.
import java.util.zip.ZipFile

import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.SimpleRemapper

def basedir = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def classesDir = new File(project.build.outputDirectory)
def testClassesDir = new File(project.build.testOutputDirectory)
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def manifest = new File(basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(basedir, 'src/main/res')
def genR = new File(target, 'generated-sources/r')
def resourcesApk = new File(target, 'resources.ap_')

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) {
        throw new IllegalStateException("failed: ${cmd.take(3).join(' ')} ...\n${out}")
    }
    out
}

def unzip = { File zip, File dest, Closure accept ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory || !accept(e.name)) return
            def f = new File(dest, e.name)
            f.parentFile.mkdirs()
            f.withOutputStream { o -> z.getInputStream(e).withCloseable { o << it } }
        }
    }
}

// The support-library classes that served AARs still name, and their androidx successors.
def supportToAndroidx = new SimpleRemapper([
    'android/support/v4/view/ViewCompat'     : 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager'      : 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/DrawerLayout' : 'androidx/drawerlayout/widget/DrawerLayout',
    'android/support/v4/widget/ScrollerCompat': 'androidx/core/widget/ScrollerCompat'])
def jetify = { File classFile ->
    byte[] bytes = classFile.bytes
    if (!new String(bytes, 'ISO-8859-1').contains('android/support/v4/')) return
    def writer = new ClassWriter(0)
    new ClassReader(bytes).accept(new ClassRemapper(writer, supportToAndroidx), 0)
    classFile.bytes = writer.toByteArray()
}

// aapt v1 reads only the older spellings of these constructs.
def rewriteRes = { File res ->
    if (!res.exists()) return
    def macros = [:]
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2] }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        def o = t
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
            t = t.replaceAll(/<id name=("[^"]+")\s*\/>/, '<item type="id" name=$1/>')
            t = t.replaceAll(/<id name=("[^"]+")\s*><\/id>/, '<item type="id" name=$1/>')
            t = t.replaceAll(/<dimen name=("[^"]+")>(-?[0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name=$1>$2</item>')
            t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
            t = t.replaceAll(/<attr format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
        } else {
            t = t.replaceAll(/"@id\//, '"@+id/')
        }
        macros.each { k, v -> t = t.replace("@macro/${k}", v) }
        if (t != o) f.text = t
    }
}

// 1. AARs
def extraPackages = []
def libRes = []
def androidAll = null
project.artifacts.each { a ->
    if (a.artifactId == 'android-all') androidAll = a.file
    if (a.type != 'aar') return
    def dest = new File(aarRoot, "${a.groupId}-${a.artifactId}")
    def stamp = new File(dest, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dest.deleteDir()
        unzip(a.file, dest, { true })
        rewriteRes(new File(dest, 'res'))
        stamp.text = a.file.path
    }
    def out = a.scope == 'test' ? testClassesDir : classesDir
    def classesStamp = new File(out, ".aar-${a.groupId}-${a.artifactId}")
    if (!classesStamp.exists()) {
        def jars = [new File(dest, 'classes.jar')] + (new File(dest, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        jars.findAll { it.exists() }.each { j ->
            unzip(j, out, { !it.startsWith('META-INF/') || it.startsWith('META-INF/services/') })
            new ZipFile(j).withCloseable { z -> z.entries().findAll { it.name.endsWith('.class') }.each { jetify(new File(out, it.name)) } }
        }
        classesStamp.text = a.file.path
    }
    def m = new File(dest, 'AndroidManifest.xml')
    if (m.exists() && a.scope != 'test') {
        def pkg = (m.text =~ /package="([^"]+)"/)
        if (pkg.find()) extraPackages << pkg.group(1)
        if (new File(dest, 'res').exists()) libRes << new File(dest, 'res')
    }
}

// 3. The android resources newer than API 29, as a second framework apk with their real ids
def extraApk = new File(aarRoot, 'framework-extra.apk')
if (!extraApk.exists()) {
    def known = [:].withDefault { [] as Set }
    run(['aapt', 'dump', 'resources', frameworkRes]).eachLine { l ->
        def m = (l =~ /spec resource 0x[0-9a-f]+ android:(\w+)\/(\S+):/)
        if (m.find()) known[m.group(1)] << m.group(2)
    }
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def dir = new File(aarRoot, 'framework-extra')
    dir.deleteDir()
    new File(dir, 'res/values').mkdirs()
    def values = new StringBuilder('<resources>\n')
    def publics = new StringBuilder('<resources>\n')
    ['attr', 'color', 'dimen', 'style', 'drawable', 'string', 'id', 'integer', 'bool'].each { type ->
        def fields = Class.forName("android.R\$${type}", false, loader).fields
        // Resources staged under another type id (0x01b7....) are left out: aapt v1 takes one
        // type id per type.
        def typeId = fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }.key
        fields.each { f ->
            if (known[type].contains(f.name) || ((f.getInt(null) >> 16) & 0xff) != typeId) return
            def id = String.format('0x%08x', f.getInt(null))
            switch (type) {
                case 'attr': values << "<attr name=\"${f.name}\"/>\n"; break
                case 'color': values << "<color name=\"${f.name}\">#ff000000</color>\n"; break
                case 'dimen': values << "<dimen name=\"${f.name}\">0dp</dimen>\n"; break
                case 'style': values << "<style name=\"${f.name}\"/>\n"; break
                case 'drawable': values << "<drawable name=\"${f.name}\">#00000000</drawable>\n"; break
                case 'string': values << "<string name=\"${f.name}\"></string>\n"; break
                case 'id': values << "<item type=\"id\" name=\"${f.name}\"/>\n"; break
                case 'integer': values << "<integer name=\"${f.name}\">0</integer>\n"; break
                case 'bool': values << "<bool name=\"${f.name}\">false</bool>\n"; break
            }
            publics << "<public type=\"${type}\" name=\"${f.name}\" id=\"${id}\"/>\n"
        }
    }
    new File(dir, 'res/values/values.xml').text = values.append('</resources>\n').toString()
    new File(dir, 'res/values/public.xml').text = publics.append('</resources>\n').toString()
    new File(dir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run(['aapt', 'package', '-f', '-x', '-M', new File(dir, 'AndroidManifest.xml'), '-S', new File(dir, 'res'),
         '-F', extraApk])
}

// 4. aapt over the app's and the libraries' res
genR.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest]
if (appRes.exists()) cmd += ['-S', appRes]
libRes.each { cmd += ['-S', it] }
cmd += ['-I', frameworkRes, '-I', extraApk, '-J', genR, '-F', resourcesApk]
if (extraPackages) cmd += ['--extra-packages', extraPackages.unique().join(':')]
run(cmd)

// 5. Sources and Robolectric's configuration
project.addCompileSourceRoot(genR.path)
project.addCompileSourceRoot(new File(basedir, 'stubs').path)
def config = new File(testClassesDir, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${resourcesApk.path}
android_custom_package=com.welbefen.iitsafalta
"""
