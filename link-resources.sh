# The resource step of the build: aapt2 links src/main/res into target/app.apk, each resource under
# the id that R.java gives it, and the classes of androidx.test:monitor (an AAR) join the tests.
# $1: the android-all jar (the framework's resources); $2: the androidx.test:monitor AAR.
set -e
mkdir -p target/monitor && cd target
awk '/ class /{t=$5} /=0x/{split($4,f,/[=;]/); if(t=="style")gsub("_",".",f[1]); print "com.calrodor.betmanapp:" t "/" f[1] "=" f[2]}' \
  ../src/main/java/com/calrodor/betmanapp/R.java > stable-ids.txt
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I "$1" --manifest ../src/main/AndroidManifest.xml --stable-ids stable-ids.txt -o app.apk res.zip
cd monitor && jar xf "$2" classes.jar
