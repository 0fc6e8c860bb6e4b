#!/bin/sh
set -e
m=~/.m2/repository
mvn -q test-compile
awk '/class/ { t = $5 } /int/ { printf "com.sellerex.books24020:%s/%s = 0x%x\n", t, $4, $6 }' src/main/java/com/sellerex/books24020/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/resources.ap_ target/res.zip
# Maven puts no AAR on the class path: unpack androidx.test:monitor for Robolectric
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
