// Runs at `initialize` (gmavenplus): resolves the Android graph the Gradle way, unpacks it, links resources with aapt.
import org.apache.maven.artifact.versioning.ComparableVersion as CV
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipInputStream

def sys = session.container.lookup(RepositorySystem), rss = session.repositorySession, repos = project.remoteProjectRepositories
def base = project.basedir, tgt = new File(project.build.directory), pkg = 'cyvetro.code.taskvine'
def classes = new File(project.build.outputDirectory), testClasses = new File(project.build.testOutputDirectory)
def list = { (project.properties[it] ?: '').tokenize() }
def newer = { a, b -> b == null || new CV(a) > new CV(b) }
def descs = [:]
def desc = { gav -> descs.computeIfAbsent(gav) { sys.readArtifactDescriptor(rss, new ArtifactDescriptorRequest(new DefaultArtifact(it), repos, null)) } }
def ga = { it.groupId + ':' + it.artifactId }
def skip = list('android.skipGroups')
def variants = { k -> [k, k + '-android', k + '-jvm'] }
def bom = desc(project.properties['android.bom']).managedDependencies.collectEntries { m -> variants(ga(m.artifact)).collectEntries { [it, m.artifact.version] } }
project.addCompileSourceRoot(new File(base, 'stubs').path)
// Dagger skips a factory that is already on the class path: drop the classes compiled from the last kapt output first.
def kaptOut = new File(tgt, 'generated-sources/kapt/compile')
if (kaptOut.exists()) kaptOut.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def name = f.name - '.java'
  new File(classes, kaptOut.toPath().relativize(f.parentFile.toPath()).toString()).listFiles()?.each { if (it.name == name + '.class' || it.name.startsWith(name + '$')) it.delete() }
}

// Highest requested version wins; BOM and androidx dependencyManagement entries are floors; POM types are ignored.
def resolve = { roots ->
  def floor = new HashMap(bom), sel = [:], deps = [:], q = []
  def want = { k, v ->
    v = v.replaceAll(/[\[\]()\s]/, '').tokenize(',')[0] ?: '0'
    if (newer(floor[k] ?: '0', v)) v = floor[k]
    if (newer(v, sel[k])) { sel[k] = v; q << k }
  }
  roots.each { def c = it.tokenize(':'); want(c[0] + ':' + c[1], c[2] ?: '0') }
  while (q) {
    def k = q.pop(), d = desc(k + ':' + sel[k])
    if (k.startsWith('androidx.')) d.managedDependencies.each { m ->
      variants(ga(m.artifact)).each { mk -> if (newer(m.artifact.version, floor[mk])) { floor[mk] = m.artifact.version; if (sel[mk]) want(mk, m.artifact.version) } }
    }
    def ds = d.dependencies.findAll { it.scope in ['compile', 'runtime'] && !it.optional && !(it.artifact.groupId in skip) }
    deps[k] = ds.collect { ga(it.artifact) }
    ds.each { want(ga(it.artifact), it.artifact.version) }
  }
  sel.keySet().removeAll { it.endsWith('-jvm') && sel[it[0..-5] + '-android'] }
  [sel, deps]
}
def mainSel = resolve(list('android.main'))[0]
def (sel, deps) = resolve(list('android.main') + list('android.test'))

def fetch = { k, v ->
  def get = { ext -> sys.resolveArtifact(rss, new ArtifactRequest(new DefaultArtifact("$k:$ext:$v"), repos, null)).artifact.file }
  def m = get('pom').text =~ /<packaging>(\w+)/, pack = m.find() ? m.group(1) : 'jar'
  if (pack == 'pom') return null
  for (ext in (pack == 'aar' ? ['aar', 'jar'] : ['jar'])) try { return get(ext) } catch (e) {}
  log.warn("no file for $k:$v")
}

// Unpacking: class jars into target/classes (test-only ones into target/test-classes); AAR res/, R.txt and manifest aside.
def fw = ['aapt', 'dump', 'resources', project.properties['android.framework']].execute().text.findAll(/spec resource \S+ android:(\w+\/[\w.]+):/) { it[1] } as Set
def missing = { String t ->
  (t.findAll(/\sandroid:(\w+)=|name="android:(\w+)"/) { 'attr/' + (it[1] ?: it[2]) } + t.findAll(/[@?]android:(?:(\w+)\/)?([\w.]+)/) { (it[1] ?: 'attr') + '/' + it[2] } +
    t.findAll(/parent="android:([\w.]+)"/) { 'style/' + it[1] }).findAll { !(it in fw) }
}
def dropped = Collections.synchronizedList([])
def unjar
unjar = { InputStream ins, File dest, Map services ->
  def z = new ZipInputStream(ins)
  for (def e = z.nextEntry; e; e = z.nextEntry) {
    def n = e.name
    if (e.directory || n ==~ /(?i)META-INF\/(MANIFEST\.MF|.*\.(SF|RSA|DSA|EC)|versions\/.*)|(.*\/)?module-info\.class/) continue
    if (n.startsWith('META-INF/services/')) { services.computeIfAbsent(n) { new LinkedHashSet() }.addAll(new String(z.readAllBytes(), 'UTF-8').readLines()*.trim().findAll()); continue }
    def f = new File(dest, n); f.parentFile.mkdirs(); f.bytes = z.readAllBytes()
  }
}
def aarDir = { k -> new File(tgt, "aar/${k.replace(':', '/')}") }
def unpack = { k, File file, File dest ->
  def services = [:]
  if (!file.name.endsWith('.aar')) { file.withInputStream { unjar(it, dest, services) }; return services }
  def dir = aarDir(k), z = new ZipInputStream(file.newInputStream())
  for (def e = z.nextEntry; e; e = z.nextEntry) {
    def n = e.name
    if (n ==~ /classes\.jar|libs\/.*\.jar/) unjar(z, dest, services)
    else if (n ==~ /R\.txt|AndroidManifest\.xml/) new File(dir, n).with { parentFile.mkdirs(); bytes = z.readAllBytes() }
    else if (n.startsWith('res/') && !e.directory) {
      def f = new File(dir, n), b = z.readAllBytes()
      if (n.endsWith('.xml')) {
        def t = new String(b, 'UTF-8').replaceAll(/<id name=/, '<item type="id" name='), miss = missing(t)
        if (miss && n ==~ /res\/[^\/]*-v(3\d|[4-9]\d)(-[^\/]*)?\/.*/) { dropped << "$k $n"; continue }
        if (miss) t = t.replaceAll(/<(attr|item) name="android:(\w+)"[^>]*?(\/>|>[^<]*<\/\1>)/) { m, tag, a, rest -> ('attr/' + a) in fw ? m : { dropped << "$k $n android:$a"; '' }() }
        b = t.getBytes('UTF-8')
      }
      f.parentFile.mkdirs(); f.bytes = b
    }
  }
  z.close()
  services
}
[classes, testClasses]*.mkdirs()
def jobs = sel.collect { k, v -> [k, v, mainSel.containsKey(k) ? classes : testClasses] }
def files = jobs.collectEntries { k, v, d -> [k, fetch(k, v)] }
def listing = sel.collect { k, v -> "$k:$v${mainSel[k] ? '' : ' (test)'}${files[k] ? '' : ' (no file)'}" }.sort().join('\n')
def stamp = new File(tgt, 'android-deps.txt')
if (!stamp.exists() || stamp.text != listing) {
  def svc = Collections.synchronizedList([])
  jobs.findAll { files[it[0]] }.parallelStream().forEach { j -> svc << [j[2], unpack(j[0], files[j[0]], j[2])] }
  svc.groupBy { it[0] }.each { dest, ms ->
    ms.inject([:]) { acc, m -> m[1].each { n, s -> acc.computeIfAbsent(n) { new LinkedHashSet() }.addAll(s) }; acc }
      .each { n, s -> new File(dest, n).with { parentFile.mkdirs(); text = s.join('\n') + '\n' } }
  }
  dropped.sort().each { log.info("aapt API 29, dropped: $it") }
  stamp.text = listing
}
def aars = sel.keySet().sort().collectEntries { [it, aarDir(it)] }.findAll { new File(it.value, 'AndroidManifest.xml').exists() }

// Manifest: the app's plus every AAR's <activity>, <receiver> and <service> entries.
def pkgOf = { dir -> (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1] }
def acts = aars.values().collectMany { dir ->
  def p = pkgOf(dir)
  new File(dir, 'AndroidManifest.xml').text.findAll(/(?s)<(activity|receiver|service)\b(?:[^>]*?\/>|.*?<\/\1>)/)
    .collect { it.replaceAll(/\s+tools:\w+="[^"]*"/, '').replace('${applicationId}', pkg).replaceAll(/android:name="\./, "android:name=\"$p.") }
}.unique()
def manifest = new File(tgt, 'AndroidManifest.xml')
manifest.text = new File(base, 'src/main/AndroidManifest.xml').text.replace('</application>', acts.join('\n') + '\n</application>')

// Link app res first, then each library before the libraries it depends on.
def order = [], seen = [] as Set
def visit
visit = { k -> if (seen.add(k)) { deps[k]?.each { visit(it) }; order.add(0, k) } }
(list('android.main') + list('android.test')).each { visit(it.tokenize(':')[0..1].join(':')) }
def resDirs = [new File(base, 'src/main/res')] + order.findResults { aars[it] }.collect { new File(it, 'res') }.findAll { it.exists() }
def rdir = new File(tgt, 'aapt'); rdir.mkdirs()
def apk = new File(tgt, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '--no-crunch', '--auto-add-overlay', '-M', manifest.path, '-I', project.properties['android.framework'],
           '-F', apk.path, '-J', rdir.path, '--output-text-symbols', rdir.path] + resDirs.collectMany { ['-S', it.path] }
def pr = cmd.execute(); def out = new StringBuffer(); pr.consumeProcessErrorStream(out); pr.inputStream.text
if (pr.waitFor()) throw new IllegalStateException("aapt failed:\n$out")

// Linked ids, the checked-in R classes against them, then one R class per AAR package.
def readR = { File f ->
  def single = [:], sty = [:], cur = null
  f.eachLine { l ->
    def t = l.tokenize(' {},')
    if (t[0] == 'int[]') sty[t[2]] = cur = [name: t[2], orig: t.drop(3).collect { Long.decode(it) as int }, attrs: []]
    else if (t[1] == 'styleable') cur.attrs << [t[2].substring(cur.name.length() + 1), t[3] as int]
    else if (t) single[t[1] + '/' + t[2]] = Long.decode(t[3]) as int
  }
  [single, sty]
}
def ids = readR(new File(rdir, 'R.txt'))[0]
def bad = []
['cyvetro/code/taskvine', 'androidx/credentials/play/services/auth'].each { p ->
  def type = null
  new File(base, "src/main/java/$p/R.java").eachLine { l ->
    (l =~ /class (\w+) \{/).each { type = it[1] }
    (l =~ /int (\w+) = (\d+);/).each { def k = "$type/${it[1]}"; if (ids[k] != null && ids[k] != (it[2] as int)) bad << "$p $k ${it[2]} != linked ${ids[k]}" }
  }
}
if (bad) throw new IllegalStateException('checked-in R ids differ from linked ids:\n' + bad.join('\n'))

def rpkgs = [:].withDefault { [single: new TreeMap(), arr: new TreeMap()] }
aars.each { k, dir ->
  def p = pkgOf(dir), txt = new File(dir, 'R.txt')
  if (p in [pkg, 'androidx.credentials.play.services.auth'] || !txt.exists()) return
  def (s, sty) = readR(txt)
  def r = rpkgs[p]
  s.each { n, v -> r.single[n] = ids[n] ?: 0 }
  sty.each { name, st ->
    def attrs = st.attrs.collect { an, i -> [an, an.startsWith('android_') ? st.orig[i] : (ids['attr/' + an] ?: 0)] }.sort { it[1] }
    r.arr[name] = attrs*.getAt(1)
    attrs.eachWithIndex { at, i -> r.single["styleable/${name}_${at[0]}"] = i }
  }
}
def rsrc = new File(tgt, 'r-src'); rsrc.deleteDir()
def srcs = rpkgs.collect { p, r ->
  def byType = r.single.groupBy { it.key.tokenize('/')[0] }
  if (r.arr) byType.styleable = (byType.styleable ?: [:])
  def body = byType.collect { t, es ->
    "public static final class $t {\n" + es.collect { n, v -> "public static final int ${n.tokenize('/')[1]} = $v;" }.join('\n') +
      (t == 'styleable' ? '\n' + r.arr.collect { n, v -> "public static int[] $n = {${v.join(',')}};" }.join('\n') : '') + '\n}'
  }.join('\n')
  def f = new File(rsrc, p.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
  f.text = "package $p;\npublic final class R {\n$body\n}\n"
  f.path
}
if (srcs && javax.tools.ToolProvider.systemJavaCompiler.run(null, null, null, (['-nowarn', '-d', classes.path] + srcs) as String[])) throw new IllegalStateException('R classes failed to compile')

new File(testClasses, 'com/android/tools/test_config.properties').with {
  parentFile.mkdirs()
  text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=$pkg\n"
}
